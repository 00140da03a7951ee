/*
 * Holds one page's row list as given, uncopied; the count is its current size.
 */
package RenleNor;

import java.util.List;

/** One page of result rows. */
public class Page {
	private final List<RequestParams> rows;

	public Page(List<RequestParams> rows) {
		this.rows = rows;
	}

	public List<RequestParams> getRows() {
		return rows;
	}

	public int getRowCount() {
		return rows.size();
	}
}
