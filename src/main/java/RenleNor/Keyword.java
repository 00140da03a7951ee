package RenleNor;

import java.util.Vector;

// A keyword named prefix:local, with its parameters, enclosing keyword and, once parsed, its parser.
public class Keyword {
	KeywordParser parser;
	final Vector<KeywordParam> params = new Vector<>();
	private final String name;
	private final Keyword parent;

	public Keyword(String name, Keyword parent) {
		this.name = name;
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public String getLocalName() {
		return name.substring(name.indexOf(':') + 1);
	}

	public Keyword getParent() {
		return parent;
	}
}
