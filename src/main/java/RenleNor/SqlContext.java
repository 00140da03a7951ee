package RenleNor;

/** The context a SQL engine connection gives to the statements it evaluates. */
public interface SqlContext extends EvalContext {
}
