package RenleNor;

/**
 * A failure of a data source, SQL parser or dialect; the code names its source.
 */
public class DataSourceException extends EngineException {
	private static final long serialVersionUID = 1L;

	public DataSourceException(String source, String message) {
		super(source, message);
	}
}
