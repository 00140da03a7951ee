package RenleNor;

/** The kind of command a filter builder prepares request parameters for. */
public enum CommandType {
	SELECT, INSERT, DELETE
}
