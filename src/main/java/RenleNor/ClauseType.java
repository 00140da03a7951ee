/*
 * Kinds a recorded Clause can be tagged with; Where is the only one.
 */
package RenleNor;

public enum ClauseType {
	Where
}
