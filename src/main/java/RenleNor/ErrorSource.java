package RenleNor;

/**
 * Names where an error entry comes from.
 */
public class ErrorSource {
	private final String name;

	public ErrorSource(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
