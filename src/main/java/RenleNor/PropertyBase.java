/*
 * An empty cloneable base type declaring no members of its own.
 */
package RenleNor;

class PropertyBase implements Cloneable {
}
