/*
 * A keyword parameter, known only by the name it was built with.
 */
package RenleNor;

public class KeywordParam {
	private final String name;

	public KeywordParam(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
