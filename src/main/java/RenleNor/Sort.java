package RenleNor;

/** An ORDER BY item: a column and its direction. */
public class Sort {
	private final String column;
	private final SortDirection direction;

	public Sort(String column, SortDirection direction) {
		this.column = column;
		this.direction = direction;
	}

	public String getColumn() {
		return column;
	}

	public SortDirection getDirection() {
		return direction;
	}
}
