/*
 * Logging contract for the driver, with calls for plain text, messages tagged with a module and
 * method name, warnings and errors, numbered error codes, extra detail strings, and a full entry
 * that also carries a connection identifier and a thread id, plus flush.
 */
package RenleNor;

public abstract interface DriverLogger
{

	public abstract void logWithCode(String moduleName, String method, int errorCode, String message);

	public abstract void logMessage(String moduleName, String method, String message);

	public abstract void flush();

	public abstract void logWarningWithCode(String moduleName, String method, int errorCode, String message);

	public abstract void logLevel(int i, String message);

	public abstract void logPair(String moduleName, String method);

	public abstract void logDetailed(String moduleName, String method, String additionalInfo, String message);

	public abstract void logWarning(String moduleName, String method, String message);

	public abstract void logError(String moduleName, String method, String message);

	public abstract void logText(String message);

	public abstract void logWarningDetailed(String moduleName, String method, String additionalInfo, String message);

	public abstract void logFullEntry(int errorCode, String moduleName, int errorCode2, String method, String additionalInfo, String message, String connectionId, int threadId);
}
