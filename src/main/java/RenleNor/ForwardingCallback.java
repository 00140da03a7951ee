/*
 * Owns a ScriptEngine set up with fixed defaults, evaluates JavaScript through it, and relays each
 * engine event to an optional ScriptListener. The engine gets this object as its callback and,
 * unless another host service is passed in, as its host service too. With no listener, events are
 * dropped.
 */
package RenleNor;

public class ForwardingCallback implements ScriptCallback
{
	private ScriptEngine engine = null;
	private ScriptListener listener = null;


	public ForwardingCallback()
	{
		this(null);
	}


	public ForwardingCallback(ScriptListener listener)
	{
		this(listener, null);
	}


	public ForwardingCallback(ScriptListener listener, Object hostService)
	{
		this.listener = listener;

		try
		{
			// The setters run while initializing is true, and any ComponentException thrown in
			// this block is ignored.
			this.engine = new ScriptEngine(this, hostService == null ? this : hostService);

			this.engine.initializing = true;

			this.engine.setDebug(false);
			this.engine.setCharset("");
			this.engine.setVersion(4);
			this.engine.setTimeout(0);
			this.engine.setMaxMemory(0);
			this.engine.setBaseUrl("");
			this.engine.setEntryPoint("");
			this.engine.setSandboxed(true);
			this.engine.setModulePath("");
			
			this.engine.setEnabled(true); 
			this.engine.setLocale(""); 
		}
		catch (ComponentException e)
		{
		}

		this.engine.initializing = false; 
	}


	public String evaluate(String javascript)
	{
		try
		{
			// ComponentException is rethrown wrapped in ScriptRuntimeException, so evaluate
			// declares no checked exception.
			return this.engine.evaluate(javascript);
		}
		catch (ComponentException e)
		{
			throw new ScriptRuntimeException(e);
		}
	}


	@Override
	public void onStatus(int status, boolean[] flags)
	{
		if (this.listener != null) this.listener.onStatus(status, flags);
	}


	@Override
	public void onProgress(int progress)
	{
		if (this.listener != null) this.listener.onProgress(progress);
	}


	@Override
	public void onError(String message, int line, int column, String lineSource, boolean[] flags)
	{
		if (this.listener != null) this.listener.onError(message, line, column, lineSource, flags);
	}


	@Override
	public void onPrompt(String[] texts, boolean[] answers)
	{
		if (this.listener != null) this.listener.onPrompt(texts, answers);
	}


	@Override
	public void onMessage(int type, String[] texts)
	{
		if (this.listener != null) this.listener.onMessage(type, texts);
	}


	@Override
	public void onData(byte[] data, String name, long offset, int length)
	{
		if (this.listener != null) this.listener.onData(data, name, offset, length);
	}
}
