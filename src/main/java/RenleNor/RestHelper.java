package RenleNor;

import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers shared by the REST readers. */
final class RestHelper {
	private RestHelper() {
	}

	/** The cache of the source's query. */
	static CacheScope getCache(RequestSource source) {
		return source.cache;
	}

	static Object getCached(CacheScope scope, String key) {
		return scope.values.get(key);
	}

	static void putCached(CacheScope scope, String key, Object value) {
		scope.values.put(key, value);
	}

	/**
	 * For a column whose attribute is set, adds its internal name (after the prefix) as the next
	 * numbered aggregate path, read whole as JSON text under the same name.
	 */
	static void applyAggregate(ColumnInfo column, RequestParams settings, String attribute, String pathsKey, String namesKey, String prefix) {
		if (StringUtils.isEmpty(column.getProperty(attribute))) {
			return;
		}
		int i = 1;
		while (settings.get(pathsKey + i) != null) {
			i++;
		}
		String name = StringUtils.defaultIfEmpty(column.getProperty("other:internalname"), column.getName().toLowerCase());
		settings.set(pathsKey + i, prefix + name);
		settings.set(namesKey + i, name);
	}

	/** Sets a parameter, named by the column's internal name, for each column given by an = term of the criteria. */
	static void addCriteria(RequestParams params, Criteria criteria, ColumnInfo[] columns) {
		for (ColumnInfo c : columns) {
			String value = getCriteriaValue(criteria, c.getName());
			if (value != null) {
				params.set(StringUtils.defaultIfEmpty(c.getProperty("other:internalname"), c.getName().toLowerCase()), value);
			}
		}
	}

	static RequestBuilder createRequestBuilder(QueryRequest request, ResultSchema schema, TableInfo table, ConnectionProperties connection) {
		return new RequestBuilder(request.getStatement(), table, connection);
	}

	/** Throws when a {name} slot of the path has no parameter. */
	static void validateRequest(ResultSchema schema, String path, Map<String, ParamValue> params, String operation) throws QueryException {
		Matcher m = Pattern.compile("\\{([^}]*)}").matcher(path);
		while (m.find()) {
			if (!params.containsKey(m.group(1))) {
				throw new QueryException(operation + " at " + path + " needs a value for " + m.group(1));
			}
		}
	}

	/** GETs the request's URL. */
	static ResponseStream openResponse(ConnectionProperties connection, ResultContext context, String request, TableInfo table) {
		return new ResponseStream(RestClient.request("GET", request, null).body());
	}

	static RowMapper createRowMapper(ResultContext context, RowListener listener, String relativePath, Hashtable<String, String> names) {
		return new RowMapper(context, listener, relativePath, names);
	}

	static int toInt(String text, int defaultValue) {
		return StringUtils.toInt(text, defaultValue);
	}

	/** The value a column (any case) is compared to by an = term of the criteria's AND chain, or null. */
	static String getCriteriaValue(Criteria criteria, String column) {
		return criteria == null ? null : value(criteria.getWhere(), column);
	}

	private static String value(Condition c, String column) {
		if (c instanceof CompositeCondition && ((CompositeCondition) c).getOperator().equalsIgnoreCase("AND")) {
			for (Condition part : ((CompositeCondition) c).getConditions()) {
				String v = value(part, column);
				if (v != null) {
					return v;
				}
			}
		} else if (c instanceof Operation && ((Operation) c).getOperator().equals("=")) {
			Expression l = ((Operation) c).getLeft(), r = ((Operation) c).getRight();
			if (l instanceof Literal) {
				Expression t = l;
				l = r;
				r = t;
			}
			if (l instanceof ColumnReference && r instanceof Literal && ((ColumnReference) l).getColumnName().equalsIgnoreCase(column)) {
				return ((Literal) r).getValue();
			}
		}
		return null;
	}
}
