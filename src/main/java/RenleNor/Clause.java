package RenleNor;

/** A recorded SQL clause (nothing reads it back). */
public class Clause {
	public Clause(String text, ClauseType type) {
	}
}
