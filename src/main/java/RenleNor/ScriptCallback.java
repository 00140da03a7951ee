/*
 * Receives a script run's status, progress, errors with their position, prompts, messages and
 * named data chunks.
 */
package RenleNor;

public interface ScriptCallback {
	void onStatus(int status, boolean[] flags);

	void onProgress(int progress);

	void onError(String message, int line, int column, String lineSource, boolean[] flags);

	void onPrompt(String[] texts, boolean[] answers);

	void onMessage(int type, String[] texts);

	void onData(byte[] data, String name, long offset, int length);
}
