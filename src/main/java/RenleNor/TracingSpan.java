/*
 * Wraps an OpenTelemetry Span for use with try-with-resources. activate makes the span current and
 * keeps the Scope, and deactivate closes that scope. end finishes the span once and then
 * deactivates; close calls end, so repeated end or close calls have no further effect.
 */
package RenleNor;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.context.Scope;

public class TracingSpan implements AutoCloseable
{
	private final Span span;

	private Scope scope;

	private boolean closed;


	public TracingSpan(Span span)
	{
		this.span = span;
		this.closed = false;
	}


	public void activate()
	{
		this.scope = this.span.makeCurrent();
	}


	public void deactivate()
	{
		if (this.scope != null)
		{
			this.scope.close();
			this.scope = null;
		}
	}


	public void setAttribute(String name, String value)
	{
		this.span.setAttribute(name, value);
	}


	public void recordException(Throwable ex)
	{
		this.span.recordException(ex);
	}


	public void setError(Throwable ex)
	{
		// A null exception still marks the span as failed, only without a description or
		// error.type attribute.
		if (ex != null)
		{
			this.span.setAttribute("error.type", ex.getClass().getName());
			this.span.setStatus(StatusCode.ERROR, StringUtils.getMessage(ex));
		}
		else
		{
			this.span.setStatus(StatusCode.ERROR);
		}
	}


	public void setErrorMessage(String message)
	{
		this.span.setStatus(StatusCode.ERROR, message);
		this.span.setAttribute("error.type", "_OTHER");
	}


	public void end()
	{
		if (!this.closed)
		{
			this.span.end();
			this.deactivate();
			this.closed = true;
		}
	}


	@Override
	public void close()
	{
		this.end();
	}
}
