package RenleNor;

/** A recorded SQL clause: its text and kind. */
public class Clause {
	final String text;
	final ClauseType type;

	public Clause(String text, ClauseType type) {
		this.text = text;
		this.type = type;
	}
}
