package RenleNor;

/**
 * A column's width and its padding type (1 spaces after the value, 3 spaces after the formatted
 * value, 4 zeros before the digits).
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
