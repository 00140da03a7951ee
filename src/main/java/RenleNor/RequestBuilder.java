package RenleNor;

import java.util.Map;

/**
 * Builds a select's REST request on a table: the table's other:path (its {name} slots filled) with
 * the WHERE equalities and the parameters set as query string. A key column given in WHERE makes it a
 * single-record request.
 */
public class RequestBuilder {
	public boolean singleRecord;
	private final QueryExpression statement;
	private final TableInfo table;
	private final ConnectionProperties connection;
	private RequestParams params;
	private String request;

	public RequestBuilder(QueryExpression statement, TableInfo table, ConnectionProperties connection) {
		this.statement = statement;
		this.table = table;
		this.connection = connection;
	}

	public void initialize() {
		params = new RequestParams(getPath(), false);
		Criteria criteria = statement instanceof SelectStatement ? ((SelectStatement) statement).getCriteria() : null;
		RestHelper.addCriteria(params, criteria, table.getColumns());
		for (ColumnInfo c : table.getColumns()) {
			singleRecord |= c.isKey() && RestHelper.getCriteriaValue(criteria, c.getName()) != null;
		}
	}

	public Map<String, ParamValue> getParameters() {
		return params.getValues();
	}

	public void setParameter(String name, String value) {
		params.set(name, value);
	}

	public void build() {
		request = connection.get("url") + params.toQueryString(true);
	}

	public String getPath() {
		return StringUtils.defaultIfEmpty(table.getAttribute("other:path"), "/" + StringUtils.normalize(table.getName()));
	}

	/** The request's URL, once built. */
	public String getRequest() {
		return request;
	}
}
