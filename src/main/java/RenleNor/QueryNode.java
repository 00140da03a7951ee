package RenleNor;

/**
 * A node of the parsed statement model.
 */
public abstract class QueryNode {
}
