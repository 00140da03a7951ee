package RenleNor;

/**
 * Picks conditions (accept) and rewrites them (visit); source is the condition they are met with.
 */
public interface Visitor {
	boolean accept(Condition target, Condition source);

	Condition visit(Condition target, Condition source);
}
