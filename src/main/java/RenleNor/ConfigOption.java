package RenleNor;

/** A named option; a null value asks for the option's value, any other sets it. */
public class ConfigOption {
	final String name;
	String value;

	public ConfigOption(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public boolean isNamed(String name) {
		return this.name.equalsIgnoreCase(name);
	}

	public boolean isGet() {
		return value == null;
	}

	public int getIntValue() {
		return Integer.parseInt(value);
	}

	public void setCharset(String charset) {
		value = charset;
	}
}
