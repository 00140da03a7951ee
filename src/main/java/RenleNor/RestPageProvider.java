package RenleNor;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads a select on a REST table page by page. run starts one PagedResultHandler without a token and
 * then one new handler (its counters are per page) for each page requested, until none is pending or
 * the rows reach the LIMIT, and keeps at most LIMIT rows. The n-th page requested (n from 0) gets the
 * token "n:position", position being offset + n * pageSize, or offset + (n + 1) * pageSize for a
 * table paged by page number (pages count from 1).
 */
public class RestPageProvider implements PageProvider {
	private final ConnectionProperties connection;
	private final QueryRequest request;
	private final Deque<String> pending = new ArrayDeque<>();
	private int pageSize = 1;
	private int offset;
	private int requested;
	private int first;

	public RestPageProvider(ConnectionProperties connection, QueryRequest request) {
		this.connection = connection;
		this.request = request;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	@Override
	public void requestPage(String token) {
		pending.add(requested + ":" + (offset + (requested + first) * pageSize));
		requested++;
	}

	/** The token's position; omc[0] gets the page's number in the order requested. */
	public static Object parseToken(String token, int[] omc) {
		String[] parts = token.split(":", 2);
		omc[0] = Integer.parseInt(parts[0]);
		return parts[1];
	}

	public ResultContext run() throws QueryException {
		QueryExpression query = request.getStatement();
		first = StringUtils.isEmpty(MetadataUtils.getTableInfo(connection, query.getTableName(), true).getAttribute("other:pageParam")) ? 0 : 1;
		int limit = query.getLimitExpression() == null ? 0 : query.getLimit();
		ResultContext context = new ResultContext();
		context.setAttribute("PageProvider", this);
		String token = null;
		do {
			context.getPagingState().put("rows@next", token);
			new PagedResultHandler().execute(connection, request, new QueryResponse(context));
		} while ((token = pending.poll()) != null && (limit <= 0 || context.getRows().size() < limit));
		if (limit > 0 && context.getRows().size() > limit)
			context.getRows().subList(limit, context.getRows().size()).clear();
		return context;
	}
}
