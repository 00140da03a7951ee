/*
 * Adds no members to ResultListener2; it only gives that listener type another name.
 */
package RenleNor;

public interface DelegateListener extends ResultListener2 {
}
