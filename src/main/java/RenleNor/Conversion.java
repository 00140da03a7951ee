package RenleNor;

import java.sql.Types;

/** Converts text to the value a java.sql.Types code asks for: Integer, Long, Float, Double, else String. */
public class Conversion implements ValueConverter {
	@Override
	public Object convert(Object value, int newType, int htmlOutputMode) throws Exception {
		String text = format(value);
		if (text == null) {
			return null;
		}
		switch (newType) {
		case Types.INTEGER:
			return Integer.valueOf(text);
		case Types.BIGINT:
			return Long.valueOf(text);
		case Types.FLOAT:
			return Float.valueOf(text);
		case Types.DOUBLE:
			return Double.valueOf(text);
		default:
			return text;
		}
	}

	@Override
	public String format(Object value) {
		return value == null ? null : value.toString();
	}
}
