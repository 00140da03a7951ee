package RenleNor;

import java.util.List;

/** Reads a query's result one page at a time. */
public interface PageReader {
	boolean advance() throws Exception;

	Page getCurrentPage() throws DataSourceException;

	void release() throws Exception;

	String getQueryText() throws Exception;

	List<RequestParams> getRowsBatch() throws Exception;

	List<RequestParams> getColumns() throws Exception;

	Options getMetadata() throws Exception;

	Exception getError();
}
