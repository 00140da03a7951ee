package RenleNor;

import java.sql.JDBCType;
import java.sql.Types;
import java.util.Locale;

/** SQL type names and their java.sql.Types codes. */
final class SqlTypes {
	private SqlTypes() {
	}

	/** The code of a type name in any case; OTHER for a name JDBC does not know. */
	public static int fromName(String name) {
		try {
			return JDBCType.valueOf(name.toUpperCase(Locale.ROOT)).getVendorTypeNumber();
		} catch (IllegalArgumentException e) {
			return Types.OTHER;
		}
	}
}
