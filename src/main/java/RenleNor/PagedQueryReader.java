/*
 * Reads query results one page at a time. The constructor opens a QueryEngine and a bounded page
 * buffer and puts the buffer on the request context. advance keeps asking the engine for rows
 * until the buffer has a page ready, then takes it with the query's timeout. Each taken page adds
 * to the row total and is logged with its timing.
 */
package RenleNor;

import java.util.Hashtable;
import java.util.List;

/**
 * Reads query results page by page.
 */
public class PagedQueryReader implements PageReader {

	private Page currentPage;

	private QueryEngine queryEngine;

	private boolean firstPage;
	private final int timeoutMillis;

	private PageBuffer pageBuffer;
	private ConnectionProperties session;
	private long rowsRead;
	private long startTime;
	private DataConnection connection;

    /**
	 * Constructs a new instance of the <code>PagedQueryReader</code> class.
	 */
	public PagedQueryReader(QueryDefinition query,
			ConnectionProperties session,
			RequestContext ctx,
			Hashtable queryParams,
			PostParameters postParams,
			DataConnection connection,
			Object owningObject,
			int prefetchPages) throws DataSourceException {
		this.session = session;
		queryEngine = new QueryEngine(query, session, ctx, queryParams, postParams, connection,
				owningObject, prefetchPages);

		// Buffer capacity comes from PageBufferMaxPages, 5 when unset.
		pageBuffer = new BoundedPageBuffer(session.getInt(ConnectionProperty.PageBufferMaxPages, 5), session);
		firstPage = true;
		queryEngine.open();
		this.connection = connection;
		this.startTime = System.currentTimeMillis();

		// Save timeout for calling pageBuffer.take()
		QueryOptions p = queryEngine.options;
		// A timeout in seconds becomes milliseconds, e.g. 30 gives 30000. A zero or negative
		// timeout becomes -1, and no timeout setting becomes 0; take receives the value as is.
		if (p.hasQueryTimeout()) {
			int s = p.getQueryTimeout(0);
			if (s <= 0)
				timeoutMillis = -1;
			else
				timeoutMillis = s * 1000;
		}
		else {
			timeoutMillis = 0;
		}

		// Stored under QueryPageBuffer so the same buffer can be reached from the context.
		ctx.setAttribute("QueryPageBuffer", pageBuffer);
	}

	@Override
	public Page getCurrentPage() throws DataSourceException {
		return currentPage;
	}

	@Override
	public void release() throws Exception {
		queryEngine.close();
		pageBuffer.clear();
	}


	@Override
	public boolean advance() throws Exception {
		final long startTime = System.currentTimeMillis();

		while (!pageBuffer.isReady()) {
			// The first pass always fetches, whatever hasMore reports; later passes stop once the
			// engine has nothing more.
			if (!firstPage && !queryEngine.hasMore())
				return false;
			firstPage = false;

			queryEngine.fetchRows();
		}

		currentPage = pageBuffer.take(timeoutMillis);
		// A null page from take ends reading, just as running out of rows does.
		if (null == currentPage) {
			return false;
		}
		rowsRead += currentPage.getRowCount();
		logTiming(getQueryText(), currentPage.getRowCount(), startTime);
		return true;
	}

    @Override
    public String getQueryText() throws Exception {
    	return queryEngine.getQueryText();
    }

	@Override
	public List<RequestParams> getRowsBatch() throws Exception {
		// Fetches straight from the engine, bypassing the page buffer.
		return queryEngine.fetchRows();
	}

	@Override
	public List<RequestParams> getColumns() throws Exception {
		return queryEngine.getColumns();
	}

	@Override
	public Options getMetadata() throws Exception {
		return queryEngine.getMetadata();
	}

	@Override
	public Exception getError() {
		return queryEngine.getError();
	}

	private void logTiming(final String query, final int rowCount, final long startTime) {
		OperatorUtils.logQuery(session, query, rowCount, startTime);
	}
}
