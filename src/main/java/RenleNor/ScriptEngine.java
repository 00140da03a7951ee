/*
 * Each evaluate call enters a Rhino context and builds a fresh scope, so no variables carry over
 * from one call to the next. It runs the text and turns the result into a string. A script error
 * is reported to the callback and then rethrown as a ComponentException.
 */
package RenleNor;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;

/**
 * Runs JavaScript on Rhino. A sandboxed script gets only the standard objects, no Java classes.
 */
public class ScriptEngine extends ScriptEngineBase {
	public boolean initializing;
	private final ScriptCallback callback;
	private boolean debug, sandboxed;
	private String charset, baseUrl, modulePath, locale;
	private int version, timeout, maxMemory;

	public ScriptEngine(ScriptCallback callback, Object host) {
		this.callback = callback;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setMaxMemory(int maxMemory) {
		this.maxMemory = maxMemory;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setSandboxed(boolean sandboxed) {
		this.sandboxed = sandboxed;
	}

	public void setModulePath(String modulePath) {
		this.modulePath = modulePath;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/** Returns the script's result as text; a script error goes to onError and is thrown. */
	public String evaluate(String javascript) {
		// Context.enter binds a context to the current thread; the exit in the finally block pairs
		// with it on every path.
		Context cx = Context.enter();
		try {
			return Context.toString(cx.evaluateString(sandboxed ? cx.initSafeStandardObjects() : cx.initStandardObjects(), javascript, "script", 1, null));
		} catch (RhinoException e) {
			// The callback gets the bare details plus the line, column and source text. A fresh
			// one-element flag array is passed, and its value is not read afterwards.
			callback.onError(e.details(), e.lineNumber(), e.columnNumber(), e.lineSource(), new boolean[1]);
			throw new ComponentException(1, e.getMessage(), e);
		} finally {
			Context.exit();
		}
	}
}
