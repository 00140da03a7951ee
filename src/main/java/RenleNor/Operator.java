package RenleNor;

/** A comparison operator of a filter condition. */
public enum Operator {
	EQUAL, BIGGER, SMALLER, IN
}
