/*
 * The sort order of an ORDER BY item, ascending or descending.
 */
package RenleNor;

public enum SortDirection {
	Asc, Desc
}
