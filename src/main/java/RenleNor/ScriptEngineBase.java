/*
 * Stores an entry point name and an enabled flag for script engines.
 */
package RenleNor;

public abstract class ScriptEngineBase {
	private String entryPoint;
	private boolean enabled;

	public void setEntryPoint(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
