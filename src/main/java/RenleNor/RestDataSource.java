/*
 * Reads rows from a REST API under "/wp/v2". execute builds the request URL from the table, the
 * query criteria and the paging state, then sends it through the client with this object as the
 * row callback. On the first onRow call the response's field-index map is re-keyed from internal
 * column names to display names; every call then emits the current row. firstPass, usersTable and
 * columnIndexes carry state across the onRow calls of one instance.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class RestDataSource extends RestProviderBase implements DataReader, RowCallback {

	/**
	 * True until the first onRow call, so the field remapping runs only once per instance.
	 */
	private boolean firstPass = true;
	private boolean usersTable = false;
	private ArrayList<ColumnIndex> columnIndexes = new ArrayList<>();

	@Override
	public void execute(RequestSource source) throws EngineException {
		prepare(source);
		
		// Try decode the name of the taxonomy to get the right rest base
		if (StringUtils.equalsIgnoreCase(table,  "taxonomyterms") && !StringUtils.isEmpty(params.getSlug())) {
			Hashtable slugs;
			DataRow[] taxonomies;
			CacheScope local = RestHelper.getCache(source);

			slugs = (Hashtable) RestHelper.getCached(local, "slugs");

			if (slugs == null) {
				taxonomies = SqlQueries.select("Select slug,restbase from taxonomies;", connection);
				
				slugs = new Hashtable();
				
				for (DataRow taxonomy : taxonomies) {
					slugs.put(taxonomy.getString("slug"), taxonomy.getString("restbase"));
				}
				
				RestHelper.putCached(local, "slugs", slugs);
			}
			
			if(slugs.containsKey(params.getSlug())) {
			    params.getValues().get("taxonomy").setValue((String)slugs.get(params.getSlug()));
			}
		}

		// A JSON-root request always uses "/json"; otherwise the source's own setting is used.
		String repeatElement = params.isJsonRoot() ? "/json" : source.getSetting("repeatElementXPath");

		ColumnInfo[] columns = schema.getColumns();
		
		for (ColumnInfo column : columns) {
			// apply the aggregate setting of each column
			RestHelper.applyAggregate(column, settings, "other:aggregate", "aggregatexpaths#", "aggregatenames#", "");
		}
		
		// The page size stays 100 unless the query has a positive LIMIT below it. LIMIT 20 gives
		// per_page 20 and sets internalLimiting, which turns off paging through the next link.
		// LIMIT 500 keeps 100, and paging continues.
		int limit = 100; // default page size
		SelectStatement query = context.getQuery();
		boolean internalLimiting = false;

		if (query.getLimitExpression() != null) {
			int requestedLimit = query.getLimit();
			
			if (requestedLimit > 0) {
				if (requestedLimit < limit) {
					limit = requestedLimit;
					
					internalLimiting = true;
				}
			}
		}
		
		settings.set("requestType", "GET");
		
		settings.set("repeatElementXPath", repeatElement);
		
		// The branch depends on the source's raw repeatElementXPath setting, not on the
		// repeatElement value computed above.
		if (!StringUtils.isEmpty(source.getSetting("repeatElementXPath"))) {
			// adding per page parameter if there is no id specified
			if (StringUtils.isEmpty(RestHelper.getCriteriaValue(query.getCriteria(), "id"))) {
				params.set("per_page", StringUtils.valueOf(limit));
			}
			
			// add status if not present for posts
			if (StringUtils.equalsIgnoreCase(table, "posts") && !params.getValues().containsKey("status")) {
				params.set("status", "publish,future,draft,pending,private");
			}
			
			// The next link comes from the previous response. Its page number is copied into the
			// request only when the LIMIT did not already cap the page size.
			String next = client.getResponse().getAttribute("rows@next");
			
			if (internalLimiting == false && !StringUtils.isEmpty(next)) {
				String page = extractPage(next);
				if (!StringUtils.isEmpty(page)) {
					params.set("page", page);
				}
			}
			
			// If there is no '?'
			String path = baseUrl + "/wp/v2" + params.toQueryString(!baseUrl.contains("?"));
			
			// Applies only when the table name contains users, comments, posts, taxonomies or
			// plugins and the path does not already contain "context". The context value comes
			// from the criteria and defaults to "view". A plain '=' separator is used only for
			// edit; any other value uses StringUtils.escape("=").
			if ((table.toLowerCase().contains("users") || table.toLowerCase().contains("comments") || table.toLowerCase().contains("posts") || table.toLowerCase().contains("taxonomies") || table.toLowerCase().contains("plugins")) && !path.contains("context")) {

				String p = "";

				if (path.contains("?")) {
					p = path + "&";
				} else {
					p = path + "?";
				}

				String context = RestHelper.getCriteriaValue(query.getCriteria(), "context");

				path = p + "context" + (StringUtils.equalsIgnoreCase(context, "edit") ? "=" : StringUtils.escape("=")) + StringUtils.normalize(StringUtils.defaultIfEmpty(context, "view"));

			}

			settings.set("url", path);
			
			client.send(new ResponseParser(), settings, this);
			
		} else {
			
			// Without a configured repeat element, the JSON root is forced. The URL is the first
			// non-empty registered SELECT entry for the normalized table, or else baseUrl plus
			// "/wp/v2/" plus the table name.
			settings.set("repeatElementXPath", "/json");
			
			String[] paths = TableUrlRegistry.entries.get(StringUtils.normalize(table) + "SELECT");
			String path = paths != null && paths.length > 0 && !StringUtils.isEmpty(paths[0]) ? paths[0] : baseUrl + "/wp/v2/" + StringUtils.normalize(table);

			// adding per page parameter if there is no id specified
			if (StringUtils.isEmpty(RestHelper.getCriteriaValue(query.getCriteria(), "id"))) {
				path = path + (path.contains("?") ? "&" : "?") + "per_page=" + StringUtils.valueOf(limit);
			}

			String next = client.getResponse().getAttribute("rows@next");
			
			if (internalLimiting == false && !StringUtils.isEmpty(next)) {
				String page = extractPage(next);
				if (!StringUtils.isEmpty(page)) {
					path = path + "&page=" + page;
				}
			}

			settings.set("url", path);
			
			client.send(new ResponseParser(), settings, this);
		}
	}

	/**
	 * Returns the value of the first case-insensitive page term in the URL's query part. For
	 * example, "posts?per_page=100&page=3" gives "3". Returns null when there is no '?' or no page
	 * term.
	 */
	private String extractPage(String nextUrl) {

		String[] segments = StringUtils.split(nextUrl, "?");

		if (segments.length < 2) {
			return null;
		}

		String[] terms = StringUtils.split(segments[1], "&");

		for (String term : terms) {

			String[] tuple = StringUtils.split(term, "=");
			
			if (tuple.length >= 2) {
				if (StringUtils.equalsIgnoreCase(tuple[0], "page")) {
					return tuple[1];
				}
			}
		}

		return null;
	}
	
	class ColumnIndex {
		private int position;
		
		public ColumnIndex (int position) {
			this.position = position;
		}
		
		public int getPosition() {
			return position;
		}
	}

	@Override
	public void onRow(DataRow row) throws EngineException {
		Vector vector = client.getResponse().getRow();

		// Re-keys the response's field-index map in place. A column's internal name is its
		// other:internalname property, or else its lowercased name. When that differs from the
		// lowercased display name, the index moves to the display name. For users, display names
		// missing from the response get a new index at the end, fields.size(), and the positions
		// of non-password columns are recorded.
		if (firstPass) {

			usersTable = table.toLowerCase().equals("users");

			HashMap fields = client.getResponse().getFieldIndexes();

			if (usersTable == false) {
				for (ColumnInfo c : schema.getColumns()) {

					String internalName = StringUtils.isEmpty(c.getProperty("other:internalname")) ? c.getName().toLowerCase() : c.getProperty("other:internalname");

					String displayName = c.getName().toLowerCase();

					if (!internalName.equalsIgnoreCase(displayName) && fields.get(internalName) != null) {
						int index = (Integer) fields.get(internalName);
						fields.remove(internalName);
						fields.put(displayName, index);
					}
				}
			} else {
				for (ColumnInfo c : schema.getColumns()) {

					String internalName = StringUtils.isEmpty(c.getProperty("other:internalname")) ? c.getName().toLowerCase() : c.getProperty("other:internalname");

					String displayName = c.getName().toLowerCase();

					if (!internalName.equalsIgnoreCase(displayName)) {
						if (fields.containsKey(internalName)) {
							int index = (Integer) fields.get(internalName);
							fields.remove(internalName);
							fields.put(displayName, index);
						} else {
							fields.put(displayName, fields.size());
						}
					}
				}

				for (ColumnInfo c : schema.getColumns()) {
					if (!c.getName().toLowerCase().equals("password") && fields.get(c.getName().toLowerCase()) != null) {
						columnIndexes.add(new ColumnIndex(((Integer) fields.get(c.getName().toLowerCase())).intValue()));
					}
				}
			}
		}

		if (usersTable) {
			// Grows the row to the field count so that indexes added during the first pass are
			// addressable; any new slots are null.
			vector.setSize(client.getResponse().getFieldIndexes().size());
			for (ColumnIndex index : columnIndexes) {
				if (vector.get(index.getPosition()) == null) {
					vector.set(index.getPosition(), null);
				}
			}
		}

		// Cleared after the first row so the remapping above is not repeated for later rows.
		firstPass = false;
		client.emitRow();
	}

	@Override
	public String getIdentifier() {
		return "";
	}
}
