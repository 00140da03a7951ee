package RenleNor;

/**
 * Kinds of join: the two a FROM clause writes, and the semi/anti join an IN condition gives.
 */
public enum JoinType {
	INNER, LEFT, SemiAntiJoinIN
}
