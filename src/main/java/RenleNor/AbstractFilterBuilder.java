package RenleNor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects a query's conditions and sorts on one catalog table as filters and turns them into the
 * request parameters of a command. The session is the query's table; its first leaf names the
 * catalog table whose attributes are the table and column metadata.
 */
public abstract class AbstractFilterBuilder {
	protected final Map<String, FilterItem> filters = new LinkedHashMap<>();
	/** Column values: an INSERT's data, a DELETE's keys. */
	protected final Map<String, FilterItem> dataFilters = new LinkedHashMap<>();
	protected final List<Clause> clauses = new ArrayList<>();
	protected RequestParams requestParameters;
	protected CommandType commandType = CommandType.SELECT;
	protected final Options options;
	protected final Session table;
	protected final PropertyMap tableMetadata;
	protected final TableInfo columnMetadata;

	protected AbstractFilterBuilder(Session session, Options options) {
		this.table = session;
		this.options = options;
		this.columnMetadata = new SchemaDefinition().findTable(((Table) session).getTables().get(0).getName());
		this.tableMetadata = new PropertyMap(columnMetadata::getAttribute, false);
	}

	/** Fills requestParameters from the filters gathered so far. */
	protected abstract void build() throws ServiceException;

	public void setCommandType(CommandType commandType) {
		this.commandType = commandType;
	}

	/** Runs build and gives the request parameters. */
	public RequestParams getRequestParameters() throws ServiceException {
		build();
		return requestParameters;
	}

	/** The names and values of the filters (then, withDataFilters, the data filters) whose name is among names. */
	protected RequestParams buildParameters(Map<String, FilterItem> filters, String[] names, boolean namedOnly,
			boolean withDataFilters, Options options) {
		List<FilterItem> items = new ArrayList<>(filters.values());
		if (withDataFilters) {
			items.addAll(dataFilters.values());
		}
		RequestParams params = new RequestParams();
		for (FilterItem item : items) {
			if (Arrays.asList(names).contains(item.name)) {
				params.set(item.name, item.value);
			}
		}
		return params;
	}

	/** An equality records the right side's value as a data filter under the lowercased column name. */
	public void addComparison(Operator op, FilterEntry filterLeft, FilterEntry filterRight) {
		addData(op, filterLeft, filterRight);
	}

	/** Records the condition as the base addComparison does; true when it was an equality. */
	public boolean addCondition(Operator comp, FilterEntry filterEntry, FilterEntry data, boolean hashQuery)
			throws ServiceException {
		addData(comp, filterEntry, data);
		return comp == Operator.EQUAL;
	}

	// Not through addComparison, which a subclass overrides with its own filters.
	private void addData(Operator op, FilterEntry column, FilterEntry value) {
		if (op == Operator.EQUAL) {
			String name = column.columnName.toLowerCase();
			dataFilters.put(name, new FilterItem(name, value.columnName, op, column.properties));
		}
	}

	/** Sorts are not handled here. */
	public boolean addOrderBy(Sort o) {
		return false;
	}

	/** Clauses are not handled here. */
	protected boolean addClause(Statement statement, boolean prepared) throws ServiceException {
		return false;
	}
}
