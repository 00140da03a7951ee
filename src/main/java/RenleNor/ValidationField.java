package RenleNor;

/** A field to validate; typeName is its SQL type name, or empty for none. */
public class ValidationField {
	public String typeName;
}
