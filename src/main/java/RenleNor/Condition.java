package RenleNor;

/**
 * An expression that can stand as a condition (WHERE, ON, HAVING).
 */
public abstract class Condition extends Expression {
}
