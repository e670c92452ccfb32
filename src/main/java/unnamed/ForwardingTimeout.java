/*
 * A Timeout that passes every deadline and timeout call on to a replaceable delegate and returns
 * the delegate's result. delegate must be set before the first call, or a NullPointerException
 * follows.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout
{
	/**
	 * Public and mutable, so reassigning it redirects all later calls.
	 */
	public Timeout delegate;
	
	@Override
	public final Timeout clearDeadline()
	{
		return delegate.clearDeadline();
	}
	
	@Override
	public final Timeout clearTimeout()
	{
		return delegate.clearTimeout();
	}
	
	@Override
	public final long deadlineNanoTime()
	{
		return delegate.deadlineNanoTime();
	}
	
	@Override
	public final Timeout deadline(long duration)
	{
		return delegate.deadline(duration);
	}
	
	@Override
	public final boolean hasDeadline()
	{
		return delegate.hasDeadline();
	}
	
	@Override
	public final void throwIfReached() throws InterruptedIOException
	{
		delegate.throwIfReached();
	}
	
	@Override
	public final Timeout timeout(long duration)
	{
		TimeUnit.MILLISECONDS.getClass();
		return delegate.timeout(duration);
	}
}
