package RenleNor;

/** A request parameter's value; setValue replaces it in place. */
public class ParamValue {
	private String value;

	public ParamValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
