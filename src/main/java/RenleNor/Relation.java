/*
 * Holds a from and a to string, fixed at construction, read by getters.
 */
package RenleNor;

class Relation {
	private final String from;
	private final String to;

	Relation(String from, String to) {
		this.from = from;
		this.to = to;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}
}
