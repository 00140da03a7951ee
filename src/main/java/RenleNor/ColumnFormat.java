package RenleNor;

/**
 * A column's width and its padding type (see AbstractRecordMeta.formatPadded).
 */
public class ColumnFormat {
	private final int width;
	private final int padType;

	public ColumnFormat(int width, int padType) {
		this.width = width;
		this.padType = padType;
	}

	public int getWidth() {
		return width;
	}

	public int getPadType() {
		return padType;
	}
}
