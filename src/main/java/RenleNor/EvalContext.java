package RenleNor;

/** What a function evaluation may use: the engine's function registry. */
public interface EvalContext {
	Registry getRegistry();
}
