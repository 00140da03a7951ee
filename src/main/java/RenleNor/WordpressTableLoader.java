/*
 * Lists the site's content types as tables. loadTables acts only for table or schema queries: it
 * prepares a GET request to the types endpoint and runs it, and each JSON element comes back
 * through acceptRow. Elements other than page, post and media become committed table rows. The URL
 * used to query each table is stored in TableUrlRegistry under the normalized name plus SELECT.
 */
package RenleNor;

public class WordpressTableLoader extends TableLoaderBase {

	@Override
	public void initRequest() throws DataSourceException {
		requestUrl = connectionProperties.get("url") + "/wp-json/wp/v2/types";

		RequestDefaults.apply(tableRow, requestOptions);
		new BaseDataSource().configure(tableRow, requestOptions, connectionProperties,
				connectionProperties.get("url"));
		requestOptions.put("requestType", "GET");
		// Each child of the top-level JSON object is one repeated element, so acceptRow runs once
		// per type.
		requestOptions.put("repeatElementXPath", "/json/*/");
		requestOptions.put("url",requestUrl);
	}

	@Override
	public void acceptRow(RequestParams t) throws DataSourceException {
		// The comparison ignores case, so PAGE or Media are skipped as well.
		if(!StringUtils.equalsIgnoreCase(t.get("json:repeatelementname"),"page")  &&
				!StringUtils.equalsIgnoreCase(t.get("json:repeatelementname"),"post") &&
				!StringUtils.equalsIgnoreCase(t.get("json:repeatelementname"),"media")) {
			emitTableRow(t);
		}
	}
	/**
	 * Get table name and populate schema information.
	 * 
	 * @throws DataSourceException
	 */
	@Override
	public void loadTables() throws DataSourceException{
		if (OperatorUtils.isTableQuery(tableRow) || OperatorUtils.isSchemaQuery(tableRow)) {
			initRequest();
			TypeListHandler handler = new TypeListHandler();
			executeRequest(handler, requestOptions, this, callbackContext);
		}
	}

	private void emitTableRow(RequestParams t) throws DataSourceException {
		String tableName = t.get("json:repeatelementname");
		String catalogName = t.get("catalogname");
		String schemaName = t.get("schemaname");
		tableRow.set("TableName", tableName);
		// An empty description is replaced by a generated one; a table named category gets Query
		// from category table.
		tableRow.set("Description", StringUtils.isEmpty(t.get("description")) ? StringUtils.format("Query from {0} table", tableName) : t.get("description"));
		tableRow.set("TableType","TABLE");
		tableRow.set("CatalogName", catalogName);
		tableRow.set("SchemaName", schemaName);
		tableRow.set("IsStandardTable", "true");
		tableRow.set("other:isDynamic", "true");

		String urlNode=t.get("_links/wp:items/0/href");

		// A link with a query string keeps only the text after its last slash in other:url, e.g.
		// .../posts?x=1 gives posts?x=1. Such a link, like an empty one, is not registered; the
		// registry then maps to the table name.
		if(StringUtils.contains(urlNode,"?",true)) {
			tableRow.set("other:url",urlNode.substring(urlNode.lastIndexOf("/") + 1));
		}
		if(!StringUtils.isEmpty(urlNode) && !StringUtils.contains(urlNode,"?",true)) {
			tableRow.set("other:urlname",urlNode);
			TableUrlRegistry.entries.put(StringUtils.normalize(tableName) + "SELECT", new String[] {urlNode});
		}
		else {
			TableUrlRegistry.entries.put(StringUtils.normalize(tableName) + "SELECT", new String[] {tableName});
		}

		tableRow.commit();
	}
}
