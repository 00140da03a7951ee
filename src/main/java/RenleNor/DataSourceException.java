package RenleNor;

/**
 * A failure of a data source, SQL parser or dialect; the code names its source.
 */
public class DataSourceException extends EngineException {
	public DataSourceException(String source, String message) {
		super(source, message);
	}
}
