/*
 * Holds a result's column array as given; setColumns replaces the whole array.
 */
package RenleNor;

/** The columns of a result. */
public class ResultSchema {
	private ColumnInfo[] columns;

	public ResultSchema(ColumnInfo[] columns) {
		this.columns = columns;
	}

	public ColumnInfo[] getColumns() {
		return columns;
	}

	public void setColumns(ColumnInfo[] columns) {
		this.columns = columns;
	}
}
