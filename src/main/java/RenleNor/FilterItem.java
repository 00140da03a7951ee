package RenleNor;

/** A filter for a request: the parameter name and its value (nothing reads the rest). */
public class FilterItem {
	final String name;
	final String value;

	public FilterItem(String name, String value, Operator operator, PropertyMap properties) {
		this.name = name;
		this.value = value;
	}
}
