package RenleNor;

/**
 * Script callback that passes every engine event on to an optional listener. With a null listener,
 * events are dropped.
 */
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
			// Without a host service, this object also serves as the host.
			this.engine = new ScriptEngine(this, hostService == null ? this : hostService);

			// The flag stays set while the setters below run and is cleared after them.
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

		// Cleared whether or not a setter raised ComponentException, since that exception is
		// swallowed above.
		this.engine.initializing = false; 
	}


	public String evaluate(String javascript)
	{
		// ComponentException is rethrown unchecked as ScriptRuntimeException.
		try
		{
			return this.engine.evaluate(javascript);
		}
		catch (ComponentException e)
		{
			throw new ScriptRuntimeException(e);
		}
	}


	@Override
	public void onStatus(int arg0, boolean[] arg1)
	{
		// Each callback is a no-op when no listener was given.
		if (this.listener != null) this.listener.onStatus(arg0, arg1);
	}


	@Override
	public void onProgress(int arg0)
	{
		if (this.listener != null) this.listener.onProgress(arg0);
	}


	@Override
	public void onError(String arg0, int arg1, int arg2, String arg3, boolean[] arg4)
	{
		if (this.listener != null) this.listener.onError(arg0, arg1, arg2, arg3, arg4);
	}


	@Override
	public void onPrompt(String[] arg0, boolean[] arg1)
	{
		if (this.listener != null) this.listener.onPrompt(arg0, arg1);
	}


	@Override
	public void onMessage(int arg0, String[] arg1)
	{
		if (this.listener != null) this.listener.onMessage(arg0, arg1);
	}


	@Override
	public void onData(byte[] arg0, String arg1, long arg2, int arg3)
	{
		if (this.listener != null) this.listener.onData(arg0, arg1, arg2, arg3);
	}
}
