/*
 * Runs a paged REST select. execute reads table metadata attributes to choose page parameters and
 * size, sets up the next page through a RestPageProvider, builds and validates the request, then
 * streams the JSON response through a parser whose row mapper calls back into onRow. onRow fixes
 * certain values, filters rows, adds the rest to the result, and asks the page provider for
 * another page once a full page has been seen. Paging state is kept in the context's rows@next
 * token and in the offset, pagesFetched and rowCount fields that prepareNextPage and onRow share.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class PagedResultHandler implements SelectExecutor, RowListener
{
	private QueryNode node;
	protected ResultSchema resultSet;
	private RequestBuilder builder;
	private HashMap columnMap = null;
	private String internalNameKey;

	/**
	 * PageSize property after clamping; pageSize may be lowered further by a query LIMIT.
	 */
	private int requestedPageSize;
	private int pageSize;
	protected int offset = 0;
	protected int pagesFetched = 0;

	protected String currentPageToken = "1";
	protected PageProvider pageProvider;

	/**
	 * Passed to MetadataUtils.buildColumnMap and mapRow and kept across rows.
	 */
	private Hashtable seen = new Hashtable<>();
	ArrayList<String> paths = new ArrayList<>();
	private boolean commentLikes;
	private boolean sitePostViews;
	private boolean userSitesMode;
	private boolean siteStatsVideoMode;
	public boolean finished = false;
	private String emptyRowFilter;
	private QueryExpression table;
	private int maxPages;
	private String pageParam;
	private String pageSizeParam;
	private int rowCount = 0;

	@Override
	public void execute(ConnectionProperties connection, QueryRequest request, QueryResponse response) throws QueryException
	{
		ResultContext sr = response.getContext();
		String tableName = request.getStatement().getTableName();
		this.node = request.getStatement();
		this.resultSet = MetadataUtils.getResultSchema(sr, tableName);

		TableInfo mc = MetadataUtils.getTableInfo(connection, tableName, true);
		this.pageParam = mc.getAttribute("other:pageParam");
		this.pageSizeParam = StringUtils.defaultIfEmpty(mc.getAttribute("other:pageSizeParam"), "number");
		this.userSitesMode = StringUtils.equalsIgnoreCase(mc.getName(), "UserSitesPosts");
		this.siteStatsVideoMode = StringUtils.equalsIgnoreCase(mc.getName(), "SiteStatsVideo");
		// Per-table cap taken from metadata, defaulting to 100; maxPages defaults to -1, which the
		// checks below treat as no page limit.
		int MAX_PAGE_SIZE = StringUtils.toInt(mc.getAttribute("other:maxPageSize"), 100);
		this.maxPages = StringUtils.toInt(mc.getAttribute("other:maxPageCount"), -1);


		this.requestedPageSize = StringUtils.toInt(connection.get("PageSize"), 100);

		// A non-positive or oversized PageSize is clamped to the cap, so PageSize 0 or 250 with a
		// cap of 100 both give 100.
		if (this.requestedPageSize <= 0 || this.requestedPageSize > MAX_PAGE_SIZE)
		{
			this.requestedPageSize = MAX_PAGE_SIZE;
		}
		this.pageSize = this.requestedPageSize;

		this.table = (QueryExpression) this.node;
		if (table.getLimitExpression() != null)
		{
			int lim = table.getLimit();

			// A LIMIT no larger than the page size becomes the page size; for example LIMIT 20
			// with page size 100 fetches 20 rows per page.
			if (lim <= this.requestedPageSize)
			{
				pageSize = lim;
			}
		}

		String relativePath = mc.getAttribute("other:relativexpath");
		this.emptyRowFilter = mc.getAttribute("other:EmptyRowFilter");

		this.builder = RestHelper.createRequestBuilder(request, this.resultSet, mc, connection);
		this.builder.initialize();

		if (this.builder.singleRecord && !StringUtils.isEmpty(mc.getAttribute("other:relativeSinglexPath")))
			relativePath = mc.getAttribute("other:relativeSinglexPath");

		// A request counts as single-record when the builder marks it single, unless an author
		// parameter is present and the table is Posts or the metadata name is UserSitesPosts; such
		// requests read from /json unless the table declares its own single path.
		boolean singleRecordRequest = this.builder.singleRecord && (!this.builder.getParameters().containsKey("author") || (!StringUtils.equalsIgnoreCase(tableName, "Posts") && !StringUtils.equalsIgnoreCase(mc.getName(), "Usersitesposts")));

		if (singleRecordRequest)
		{
			if (!StringUtils.equalsIgnoreCase(mc.getAttribute("other:havesinglexPath"), "true"))
				relativePath = "/json";
		}

		// Unless pagination is skipped, multi-record requests go through prepareNextPage, and when
		// that call has just registered the first page, execute returns without sending a request.
		if (!StringUtils.equalsIgnoreCase(mc.getAttribute("other:skippagination"), "true"))
		{

			if (!singleRecordRequest)
			{
				if (this.prepareNextPage(sr))
				{
					return;
				}
			}

			// Stops once pagesFetched exceeds a positive maxPages.
			if (maxPages > 0)
			{
				if (pagesFetched > maxPages)
				{
					return;
				}
			}
		}
		else
		{

			// With pagination skipped, the table may still ask for a size parameter, capped at 100
			// for number and 50 for count.
			if (StringUtils.equalsIgnoreCase(mc.getAttribute("other:useNumberforPagination"), "true"))
			{
				this.builder.setParameter("number", StringUtils.asString(Math.min(100, this.pageSize)));
			}
			else if (StringUtils.equalsIgnoreCase(mc.getAttribute("other:useCountforPagination"), "true"))
			{
				this.builder.setParameter("count", StringUtils.asString(Math.min(50, this.pageSize)));
			}
		}

		this.builder.build();

		RestHelper.validateRequest(this.resultSet, this.builder.getPath(), this.builder.getParameters(), "Select");

		this.internalNameKey = "other:internalname";
		Hashtable nameMap = new Hashtable();
		paths.add("/json/");
		// Only columns with an aggregate attribute are mapped: each relative path, split on
		// semicolons, is prefixed to the column's internal name and mapped to the lowercased
		// column name.
		for (ColumnInfo cd : this.resultSet.getColumns())
		{
			if (StringUtils.isEmpty(cd.getAttribute("other:aggregate")))
				continue;
			for (String pa : relativePath.split(";"))
				nameMap.put(pa + cd.getAttribute("other:internalname"), cd.getName().toLowerCase());
		}

		this.commentLikes = StringUtils.equalsIgnoreCase(mc.getName(), "CommentLikes");
		this.sitePostViews = StringUtils.equalsIgnoreCase(mc.getName(), "SitePostViews");

		ResponseStream tsr = RestHelper.openResponse(connection, sr, this.builder.getRequest(), mc);

		JsonStreamParser parser = new JsonStreamParser(tsr, RestHelper.createRowMapper(sr, this, relativePath, nameMap));

		parser.setListener(new ParseProgressListener(parser));
		parser.parse();

		// The column map is built on the first row in onRow; if no row arrived it is still null
		// and nothing is applied.
		if (columnMap != null)
		{
			MetadataUtils.applyColumnMap(columnMap, this.resultSet, internalNameKey, true);
		}
	}

	private boolean prepareNextPage(ResultContext sr)
			throws QueryException
	{
		// An empty rows@next token marks the first call, before any page token exists.
		String nextRowToken = sr.getPagingState().get("rows@next");
		this.pageProvider = (PageProvider) sr.getAttribute("PageProvider");
		// Without a RestPageProvider no paging setup happens, and execute goes on to build the
		// request directly.
		if (!(this.pageProvider instanceof RestPageProvider))
		{
			return false;
		}

		boolean first = StringUtils.isEmpty(nextRowToken);
		int[] omc = new int[1];

		// With a page-number parameter, the first call registers one page of size 1 at offset 0;
		// later calls parse the page number from the token, defaulting to 1, and send it with the
		// page size.
		if (!StringUtils.isEmpty(pageParam))
		{
			if (first)
			{
				((RestPageProvider) pageProvider).setPageSize(1);
				((RestPageProvider) pageProvider).setOffset(0);
				pagesFetched = 1;
				pageProvider.requestPage("foo");
				return true;
			}

			currentPageToken = StringUtils.asString(RestPageProvider.parseToken(nextRowToken, omc));

			pagesFetched = RestHelper.toInt(currentPageToken, 1);
			builder.setParameter(pageParam, StringUtils.asString(pagesFetched));
			builder.setParameter(pageSizeParam, StringUtils.asString(pageSize));
			return false;
		}
		else
		{
			// Offset-based paging: the first call registers the current offset and page size, and
			// later calls send the token's offset along with the page size as number.
			if (first)
			{
				((RestPageProvider) pageProvider).setPageSize(pageSize);
				((RestPageProvider) pageProvider).setOffset(offset);
				pageProvider.requestPage("foo");
				return true;
			}

			offset = Integer.parseInt(StringUtils.asString(RestPageProvider.parseToken(nextRowToken, omc)));
			builder.setParameter("offset", StringUtils.asString(offset));
			builder.setParameter("number", StringUtils.asString(pageSize));
			return false;
		}
	}

	@Override
	public void onRow(ResultContext sr)
			throws QueryException
	{
		ResultRow r = sr.getCurrentRow();
		// Counts every row passed to onRow, including rows filtered out below, and is compared
		// with pageSize to detect a full page.
		rowCount++;
		// UserSitesPosts requests one more page on the first row of each page while fewer than 9
		// pages are fetched.
		if (userSitesMode && pagesFetched < 9 && rowCount == 1 && this.pageProvider != null)
		{
			pageProvider.requestPage(StringUtils.asString(pagesFetched));
		}
		// The first row's column map is kept and completed once, then reused to map every later
		// row.
		if (this.columnMap == null)
		{
			this.columnMap = r.getColumnMap();
			MetadataUtils.buildColumnMap(this.columnMap, this.resultSet, node, this.seen);

		}
		// For these two tables an all-zero GMT date string is replaced with an empty value.
		if (sitePostViews || siteStatsVideoMode)
		{
			if (StringUtils.isEqual(r.get("post_post_date_gmt"), "0000-00-00 00:00:00"))
			{
				r.set("post_post_date_gmt", "");
			}
			if (StringUtils.isEqual(r.get("post_post_modified_gmt"), "0000-00-00 00:00:00"))
			{
				r.set("post_post_modified_gmt", "");
			}
		}
		MetadataUtils.mapRow(columnMap, r.getValues(), this.seen);

		String foundValue = r.get("found");
		// In UserSitesPosts mode a row that has found but no id is skipped, as are rows whose
		// emptyRowFilter column is empty and video stats rows whose post value is false.
		if (userSitesMode && !StringUtils.isEmpty(foundValue) && StringUtils.isEmpty(r.get("id")))
		{
			return;
		}

		if (!StringUtils.isEmpty(emptyRowFilter) && StringUtils.isEmpty(r.get(emptyRowFilter)))
		{
			return;
		}
		if (siteStatsVideoMode && StringUtils.equalsIgnoreCase(r.get("post"), "false"))
		{
			return;
		}
		// A row is added unless the table is CommentLikes and the row lacks an id, or its
		// comment_history value is false.
		if (!commentLikes || !StringUtils.isEmpty(r.get("id")))
		{

			if (!StringUtils.equalsIgnoreCase(r.get("comment_history"), "false"))
			{
				sr.addRow();
			}
		}
		// After pageSize rows, another page is requested while under a positive maxPages, unless
		// found shows every row is read; for example offset 200, 100 rows and found 300 give 300
		// >= 300, so no request is made.
		if ((rowCount == pageSize) && (this.pageProvider != null) && (maxPages <= 0 || pagesFetched < maxPages))
		{
			int found = StringUtils.toInt(foundValue, -1);

			boolean isMore = true;

			if (found >= 0)
			{
				if (offset + rowCount >= found)
				{

					isMore = false;
				}
			}

			if (isMore == true)
			{
				this.pageProvider.requestPage("foo");
			}
		}
	}
}
