/*
 * Receives enter and leave events by nesting depth, named values, name lists, and byte chunks
 * given by offset and length.
 */
package RenleNor;

public interface ResultListener2 {
	void onEnter(int depth, boolean[] skip);

	void onLeave(int depth);

	void onEvent(String variable, int depth, int pos, String value, boolean[] skip);

	void onNames(String[] names, boolean[] skip);

	void onData(byte[] data, String variable, long offset, int len);
}
