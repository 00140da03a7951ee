package RenleNor;

/** A filter for a request: the parameter name, its value, the operator and the column's properties. */
public class FilterItem {
	final String name;
	final String value;
	final Operator operator;
	final PropertyMap properties;

	public FilterItem(String name, String value, Operator operator, PropertyMap properties) {
		this.name = name;
		this.value = value;
		this.operator = operator;
		this.properties = properties;
	}
}
