/*
 * Offers ScriptCallback under another type name and adds no methods.
 */
package RenleNor;

public interface ScriptListener extends ScriptCallback {
}
