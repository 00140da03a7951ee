package RenleNor;

/** Reads one page of a query's rows into the request source each time execute runs. */
public interface DataReader {
	void execute(RequestSource source) throws EngineException;

	String getIdentifier();
}
