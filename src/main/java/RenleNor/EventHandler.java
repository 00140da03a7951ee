package RenleNor;

/** Told of a connection's events, such as each query it executes. */
public interface EventHandler {
	void onEvent(String name, String detail);
}
