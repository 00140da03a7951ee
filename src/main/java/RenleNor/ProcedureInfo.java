package RenleNor;

/** A stored procedure of the catalog. */
public class ProcedureInfo extends SchemaEntry {
	public ProcedureInfo(String name, String schema) {
		super(name, schema);
	}
}
