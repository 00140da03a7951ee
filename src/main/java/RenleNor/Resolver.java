package RenleNor;

/**
 * Resolves the fields of a scope's table to the fields they come from.
 */
public class Resolver {
	/** A field's origins alone tell where it comes from, so the context is not kept. */
	public Resolver(Scope context) {
	}

	/** The field at the end of the origin chain. */
	public Field resolve(Field field) {
		while (field.getOrigin() != null)
			field = field.getOrigin();
		return field;
	}
}
