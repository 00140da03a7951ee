package RenleNor;

/**
 * Resolves the fields of a scope's table to the fields they come from.
 */
public class Resolver {
	private final Scope context;

	public Resolver(Scope context) {
		this.context = context;
	}

	/** The field at the end of the origin chain; a field of another scope than the context's stays as is. */
	public Field resolve(Field field) {
		if (field.getScope() != null && field.getScope().getTable() != context.getTable()
				&& !context.getTable().getTables().contains(field.getScope().getTable()))
			return field;
		while (field.getOrigin() != null)
			field = field.getOrigin();
		return field;
	}
}
