package RenleNor;

import java.util.HashMap;
import java.util.Map;

/** Values of a statement's ? parameters by position, from 1. */
public class Parameters {
	private final Map<Integer, Object> values = new HashMap<>();

	public void set(int index, Object value) {
		values.put(index, value);
	}

	public Object get(int index) {
		return values.get(index);
	}
}
