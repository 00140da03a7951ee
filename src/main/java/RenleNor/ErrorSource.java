package RenleNor;

import java.io.Serializable;

/**
 * Names where an error entry comes from.
 */
public class ErrorSource implements Serializable {
	private final String name;

	public ErrorSource(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
