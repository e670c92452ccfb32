/*
 * A Supplier that calls its delegate once, caches the result and returns that cached value on
 * later calls. It uses double-checked locking on a private lock object with a volatile flag.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizedSupplier implements Supplier, Serializable
{
	public final Supplier delegate;
	/**
	 * Written after value, so a reader that sees true also sees the stored value.
	 */
	public transient volatile boolean initialized;
	public transient Object value;
	
	public final transient Object lock = new Object();
	
	public MemoizedSupplier(Supplier supplier)
	{
		delegate = supplier;
	}
	
	/**
	 * Deserialization returns a fresh, uncomputed wrapper, because the transient lock and value
	 * would otherwise not be restored.
	 */
	private Object readResolve()
	{
		return new MemoizedSupplier(delegate);
	}
	
	@Override
	public final Object get()
	{
		if (!this.initialized)
		{
			synchronized (lock)
			{
				if (!this.initialized)
				{
					// The call runs under the lock, so callers that arrive together wait instead
					// of calling it again. If it throws, initialized stays false and the next get
					// retries.
					Object value = this.delegate.get();
					this.value = value;
					this.initialized = true;
					return value;
				}
			}
		}
		return this.value;
	}
	
	@Override
	public final String toString()
	{
		Object obj;
		StringBuilder append = new StringBuilder("Suppliers.memoize(");
		if (this.initialized)
		{
			obj = "<supplier that returned " + this.value + ">";
		}
		else
		{
			obj = this.delegate;
		}
		return append.append(obj).append(")").toString();
	}
}
