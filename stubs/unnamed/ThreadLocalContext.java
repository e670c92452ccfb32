// Stand-in for kotlinx.coroutines' ThreadLocalElement, as the renamed build calls it: while a coroutine
// with this element runs, threadLocal holds value.
package unnamed;

/**
 * This stub never sets or restores threadLocal; kotlinx.coroutines' ThreadLocalElement stores
 * value when the coroutine resumes and puts the old value back when it leaves the thread.
 */
public final class ThreadLocalContext implements ContextElement2 {
    public final Object value;
    public final Object savedValue;
    public final ThreadLocal threadLocal;
    public final ContextKey key;

    public ThreadLocalContext(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.savedValue = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public ContextElement2 get(ContextKey key) {
        return this.key.equals(key) ? this : null;
    }

    @Override
    public Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineBuildersKt.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return this.key.equals(key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ')';
    }

    /** Elements for the same thread-local share one key. */
    public static final class ThreadLocalKey implements ContextKey {
        public final ThreadLocal threadLocal;

        public ThreadLocalKey(ThreadLocal threadLocal) {
            this.threadLocal = threadLocal;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ThreadLocalKey && ((ThreadLocalKey) other).threadLocal == threadLocal;
        }

        @Override
        public int hashCode() {
            return threadLocal.hashCode();
        }
    }
}
