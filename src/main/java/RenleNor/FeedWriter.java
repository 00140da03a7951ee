/*
 * Public class with no fields, constructors or methods of its own.
 */
package RenleNor;

public class FeedWriter {
}
