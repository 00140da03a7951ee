package RenleNor;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Runs a query's SQL on a session of the connection, with the ? values of queryParams (keyed by
 * position from 1), and reads its rows a page (PageSize rows, 100 when unset) at a time. A page goes
 * to the page buffer found on the request context under QueryPageBuffer only when a reader wants one.
 */
public class QueryEngine {
	final QueryOptions options;
	private final QueryDefinition query;
	private final ConnectionProperties session;
	private final RequestContext ctx;
	private final Hashtable queryParams;
	private final DataConnection connection;
	private Session dbSession;
	private QueryResult result;
	private int next;
	private Exception error;

	public QueryEngine(QueryDefinition query, ConnectionProperties session, RequestContext ctx, Hashtable queryParams,
			PostParameters postParams, DataConnection connection, Object owningObject, int prefetchPages) {
		this.query = query;
		this.options = query.getOptions();
		this.session = session;
		this.ctx = ctx;
		this.queryParams = queryParams;
		this.connection = connection;
	}

	public void open() {
		dbSession = connection.createSession();
	}

	private QueryResult result() throws Exception {
		if (result == null) {
			Parameters p = new Parameters();
			if (queryParams != null) {
				queryParams.forEach((k, v) -> p.set((Integer) k, v));
			}
			PreparedQuery prepared = dbSession.prepare(new QueryRequest(new Query(query.getSql()), 1));
			try {
				result = dbSession.execute(prepared, p, 0);
			} finally {
				prepared.release();
			}
		}
		return result;
	}

	public boolean hasMore() {
		return result == null || next < result.getRows().size();
	}

	/** Reads the next page; a page with rows also goes to the buffer when the buffer wants one. */
	public List<RequestParams> fetchRows() throws Exception {
		try {
			List<Object[]> all = result().getRows();
			List<RequestParams> rows = new ArrayList<>();
			int size = session.getInt("PageSize", 100);
			for (; next < all.size() && rows.size() < size; next++) {
				RequestParams row = new RequestParams();
				for (int i = 0; i < result.getColumns().length; i++) {
					row.set(result.getColumns()[i], StringUtils.asString(all.get(next)[i]));
				}
				rows.add(row);
			}
			PageBuffer buffer = (PageBuffer) ctx.getObject("QueryPageBuffer");
			if (!rows.isEmpty() && buffer.isWanted()) {
				buffer.put(new Page(rows));
			}
			return rows;
		} catch (Exception e) {
			error = e;
			throw e;
		}
	}

	public String getQueryText() {
		return query.getSql();
	}

	/** One entry a result column, its name under ColumnName. */
	public List<RequestParams> getColumns() throws Exception {
		List<RequestParams> columns = new ArrayList<>();
		for (String name : result().getColumns()) {
			RequestParams c = new RequestParams();
			c.set("ColumnName", name);
			columns.add(c);
		}
		return columns;
	}

	/** The result's ColumnCount and RowCount. */
	public Options getMetadata() throws Exception {
		Options o = new Options();
		o.set("ColumnCount", StringUtils.valueOf(result().getColumns().length));
		o.set("RowCount", StringUtils.valueOf(result.getRows().size()));
		return o;
	}

	public Exception getError() {
		return error;
	}

	public void close() throws Exception {
		dbSession.close();
	}
}
