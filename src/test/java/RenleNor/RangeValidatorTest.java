/*
 * Checks RangeValidator in length mode and value mode. check wraps the value in a ValidationField
 * with the given type name and returns the failure message, or null when valid.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RangeValidatorTest {
	private static String check(RangeValidator v, String type, Object value) throws ServiceException {
		ValidationField f = new ValidationField();
		f.typeName = type;
		ValidationResult r = v.validate(f, value, new Conversion());
		return r.isValid() ? null : r.getMessage();
	}

	@Test
	void lengthMode() throws Exception {
		// With the length flag the bounds apply to string length. Equal bounds change the message
		// to say exactly.
		assertEquals("Length of value 'hello' must be between 1 and 3 characters.",
				check(new RangeValidator(1, 3, true), null, "hello"));
		assertNull(check(new RangeValidator(1, 3, true), null, "abc"));
		assertEquals("Length of value 'abc' must be exactly 4 characters.", check(new RangeValidator(4, 4, true), null, "abc"));
	}

	@Test
	void valueMode() throws Exception {
		RangeValidator ints = new RangeValidator(1, 10);
		// The type name is matched regardless of case. An Integer 99, an empty type name and
		// VARCHAR all pass although 99 exceeds 10.
		assertEquals("Value '12' is out of range [1, 10].", check(ints, "INTEGER", "12"));
		assertNull(check(ints, "integer", "10"));
		assertEquals("Value 'x' is not a valid number.", check(ints, "INTEGER", "x"));
		assertNull(check(ints, "INTEGER", 99));
		assertNull(check(ints, "", "99"));
		assertNull(check(ints, "VARCHAR", "99"));
		// A null bound leaves that side open. The message names only the bound that failed,
		// printed as a double or a long as given.
		assertEquals("Value '2.5' must not be greater than 2.0.", check(new RangeValidator(null, 2.0), "DOUBLE", "2.5"));
		assertEquals("Value '-1' must not be less than 0.", check(new RangeValidator(0L, null), "BIGINT", "-1"));
	}
}
