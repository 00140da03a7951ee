package RenleNor;

/** A keyword's plain name; matches compares whole names, case and all. */
public final class KeywordName {
	private final String name;

	public KeywordName(String name) {
		this.name = name;
	}

	public boolean matches(String other) {
		return name.equals(other);
	}

	@Override
	public String toString() {
		return name;
	}
}
