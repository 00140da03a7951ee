package RenleNor;

/**
 * One input parameter of a procedure, as ProcedureMetadata stores it.
 */
class ParameterInfo {
	public String name;
	public String values;
	public String defaultValue;
	public String description;
	public boolean required;
	public String type;
	public boolean supportsStreams;
}
