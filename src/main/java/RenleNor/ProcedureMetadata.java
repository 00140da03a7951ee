/*
 * Describes one procedure: its name, its description and an ordered list of input parameters.
 * fromMetadataRows builds it from rows of metadata. Every index-based getter returns null or false
 * for an index outside the list instead of throwing. splitCamelCase turns names into display text
 * for toString and getParameterDisplayName.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.HashMap;

class ProcedureMetadata {

	private String procedureName;
	private String procedureDescription;
	/**
	 * Insertion order through addParameter defines each parameter's index.
	 */
	private ArrayList<ParameterInfo> parameters = new ArrayList<ParameterInfo>();

	public ProcedureMetadata(String procedureName, String procedureDescription) {
		this.procedureName = procedureName;
		this.procedureDescription = procedureDescription;
	}

	public String getProcedureName() {
		return procedureName;
	}

	public String getProcedureDescription() {
		return procedureDescription;
	}

	public int getParameterCount() {
		return parameters.size();
	}

	public String getParameterName(int index) {
		if (index > -1 && index < parameters.size()) {
			return parameters.get(index).name;
		}
		return null;
	}

	public String getParameterDisplayName(int index) {
		if (index > -1 && index < parameters.size()) {
			return splitCamelCase(parameters.get(index).name);
		}
		return null;
	}

	/**
	 * Splits the stored comma-separated list and trims each item. For example, "a, b ,c" gives
	 * ["a","b","c"]. Returns null when the index is out of range or no values are stored.
	 */
	public String[] getParameterValues(int index) {
		if (index > -1 && index < parameters.size()) {
			String value = parameters.get(index).values;
			if (value != null) {
				String[] list = value.split(",");
				ArrayList<String> results = new ArrayList<String>();
				for (String item : list) {
					results.add(item.trim());
				}
				return results.toArray(new String[]{});
			}
		}
		return null;
	}

	public String getParameterDefault(int index) {
		if (index > -1 && index < parameters.size()) {
			return parameters.get(index).defaultValue;
		}
		return null;
	}

	public String getParameterDescription(int index) {
		if (index > -1 && index < parameters.size()) {
			return parameters.get(index).description;
		}
		return null;
	}

	public boolean isParameterRequired(int index) {
		if (index > -1 && index < parameters.size()) {
			return parameters.get(index).required;
		}
		return false;
	}

	public boolean supportsStreams(int index) {
		if (index > -1 && index < parameters.size()) {
			return parameters.get(index).supportsStreams;
		}
		return false;
	}

	public String getParameterType(int index) {
		if (index > -1 && index < parameters.size()) {
			return parameters.get(index).type;
		}
		return null;
	}

	@Override
	public String toString() {
		return splitCamelCase(procedureName);
	}

	public void addParameter(String name, String values, String defaults, String description, boolean required, String type, boolean isStream) {
		ParameterInfo info = new ParameterInfo();
		info.name = name;
		info.values = values;
		info.defaultValue = defaults;
		info.description = description;
		info.required = required;
		info.type = type;
		info.supportsStreams = isStream;

		parameters.add(info);
	}

	/**
	 * Returns null for a null or empty array. The name and description come from the first row
	 * only, and every row is then considered as a parameter. IsRequired, SupportsStreams and
	 * Direction are unboxed, so a row missing any of them throws NullPointerException. If every
	 * row is filtered out, the result has zero parameters.
	 */
	public static ProcedureMetadata fromMetadataRows(HashMap<String, Object>[] rows) {
		if (rows != null && rows.length != 0) {
			ProcedureMetadata metadata = null;
			for (HashMap<String, Object> row : rows) {

				String procName = (String) row.get("ProcedureName");

				if (metadata == null) {
					metadata = new ProcedureMetadata(procName, (String) row.get("ProcedureDescription"));
				}

				String columnName = (String) row.get("ColumnName");
				String defaultValue = (String) row.get("Default");

				String possibleValues = (String) row.get("Values");
				boolean is_required = (Boolean) row.get("IsRequired");
				String description = (String) row.get("Description");

				String dataType = (String) row.get("DataTypeName");
				boolean supportsStreams = (Boolean) row.get("SupportsStreams");
				int parameterDirection = (Integer) row.get("Direction");

				// Rows named iterator@key (any case) are skipped, and only rows with direction 1
				// become parameters.
				if (!columnName.equalsIgnoreCase("iterator@key") && parameterDirection == 1) {
					metadata.addParameter(columnName, possibleValues, defaultValue, description, is_required, dataType, supportsStreams);
				}
			}
			return metadata;
		}
		return null;
	}

	/**
	 * Inserts a space before each uppercase character that is directly followed by a lowercase
	 * one, then trims. For example, "MaxRowCount" becomes " Max Row Count" and then "Max Row
	 * Count". "getHTTPValue" becomes "getHTTP Value", because H, T and the second T are followed
	 * by uppercase letters. Returns null for null or empty input.
	 */
	public static String splitCamelCase(String s) {
		if (s != null && !s.isEmpty()) {
			char c;
			char nextChar;
			boolean nextLower;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < s.length(); i++) {
				c = s.charAt(i);
				nextLower = false;
				if (i < s.length() - 1) {
					nextChar = s.charAt(i + 1);
					nextLower = Character.isLowerCase(nextChar);
				}
				if (Character.isUpperCase(c) && nextLower) {
					sb.append(" ");
				}
				sb.append(c);
			}
			return sb.toString().trim();
		}
		return null;
	}
}
