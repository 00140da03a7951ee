/*
 * Empty class marked Cloneable, so Object.clone on its instances does not throw.
 */
package RenleNor;

class BaseFeed implements Cloneable {
}
