/*
 * A single two-argument function whose step is chosen by kind. Each step takes an accumulator and
 * one context element: it joins names, merges contexts with any interceptor kept outermost, adds
 * an element, counts or finds ThreadLocalContext elements, or saves thread-local values into a
 * snapshot. invoke casts both arguments to the types the chosen step needs, and any kind above 7
 * takes the snapshot step.
 */
package unnamed;

public final class MultiFunction2 implements SuspendFunction2 {
	public final int kind;

	public MultiFunction2(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(
		final Object p1,
		final Object p2
	) {
		// Kinds 2 and 3 both go to plusElement.
		switch (kind) {
			case 0:
				return joinElementNames((String) p1, (ContextElement2) p2);
			case 1:
				return combineContext((CoroutineContext) p1, (ContextElement2) p2);
			case 2:
				return plusElement((CoroutineContext) p1, (ContextElement2) p2);
			case 3:
				return plusElement((CoroutineContext) p1, (ContextElement2) p2);
			case 4:
				return keepFlag((Boolean) p1, (ContextElement2) p2);
			case 5:
				return indexElement((Integer) p1, (RequestHandler) p2);
			case 6:
				return countThreadContexts(p1, (ContextElement2) p2);
			case 7:
				return findThreadContext((ThreadLocalContext) p1, (ContextElement2) p2);
			default:
				return updateThreadState((ThreadLocalSnapshot) p1, (ContextElement2) p2);
		}
	}

	private final ThreadLocalSnapshot updateThreadState(
		final ThreadLocalSnapshot snapshot,
		final ContextElement2 element
	) {
		if (element instanceof ThreadLocalContext) {
			final ThreadLocalContext ctx = (ThreadLocalContext)element;
			final ExecutionContext context = snapshot.context;
			// The thread-local's current value is saved into values[index] and the element into
			// elements[index] before ctx.value is installed. index then moves up, so both arrays
			// need a free slot for each ThreadLocalContext.
			final Object oldState = ctx.threadLocal.get();
			ctx.threadLocal.set(ctx.value);
			final Object[] objects = snapshot.values;
			final int index = snapshot.index;
			objects[index] = oldState;
			final ThreadLocalContext[] states = snapshot.elements;
			snapshot.index = index + 1;
			states[index] = ctx;
		}

		return snapshot;
	}

	private final String joinElementNames(
		final String prev,
		final ContextElement2 mutableElement
	) {
		prev.getClass();
		mutableElement.getClass();
		// Starting from "" and folding in A, then B, gives "A, B".
		if (prev.length() == 0) {
			return mutableElement.toString();
		}
		return prev + ", " + mutableElement;
	}

	private final CoroutineContext combineContext(
		final CoroutineContext result,
		final ContextElement2 mutableElement
	) {
		result.getClass();
		mutableElement.getClass();
		// The element's key is removed first, so the element replaces any older entry with the
		// same key.
		CoroutineContext combined = result.minusKey(mutableElement.getKey());
		final EmptyContext emptyContext = EmptyContext.instance;
		if (combined == emptyContext) {
			// the result is just the element
			return mutableElement;
		}
		// Any interceptor is taken out and becomes the first argument of the outermost
		// CombinedContext, whatever order the elements arrived in.
		final ContextKey key = ContextKeys.INTERCEPTOR;
		final ContinuationInterceptor interceptor = (ContinuationInterceptor)combined
			.get(key);
		if (interceptor == null) {
			return new CombinedContext(mutableElement, combined);
		}
		combined = combined.minusKey(key);
		if (combined == emptyContext) {
			return new CombinedContext(interceptor, mutableElement);
		}
		return new CombinedContext(
			interceptor,
			new CombinedContext(mutableElement, combined)
		);
	}

	private final RequestHolder indexElement(
		final int index,
		final RequestHandler element
	) {
		element.getClass();
		return new RequestHolder(index, element);
	}

	/**
	 * The element is ignored and the flag passes through unchanged.
	 */
	private final Boolean keepFlag(
		final Boolean isNested,
		final ContextElement2 element
	) {
		return isNested;
	}

	private final CoroutineContext plusElement(
		final CoroutineContext context,
		final ContextElement2 element
	) {
		return context.plus(element);
	}

	private final ThreadLocalContext findThreadContext(
		final ThreadLocalContext accumulator,
		final ContextElement2 element
	) {
		// Once a ThreadLocalContext has been found, it is kept and later elements are skipped.
		if (accumulator != null) {
			return accumulator;
		} else if (element instanceof ThreadLocalContext) {
			return ((ThreadLocalContext)element);
		} else {
			return null;
		}
	}

	private final Object countThreadContexts(
		Object count,
		final ContextElement2 mutableElement
	) {
		// Only ThreadLocalContext elements count. A count that is not an Integer is read as 1, and
		// 0 is replaced by the element itself, so the values go 0 to the element, then 2, then 3.
		if (mutableElement instanceof ThreadLocalContext) {
			Integer n = null;
			final Object local = count;
			if (local instanceof Integer) {
				n = (Integer)local;
			} else {
				n = null;
			}
			final int value = (n != null) ? n : 1;
			if (value == 0) {
				count = mutableElement;
			} else {
				count = value + 1;
			}
		}
		return count;
	}
}
