package RenleNor;

/** Gets each row a REST answer gives. */
public interface RowCallback {
	void onRow(DataRow row) throws EngineException;
}
