// Stand-in for kotlinx.coroutines' ThreadState, as the renamed build calls it: the thread-local elements
// of a context and the values they replaced, kept to be put back afterwards.
package unnamed;

/**
 * No restore step here; kotlinx.coroutines' ThreadState also puts the saved values back, last
 * first.
 */
public final class ThreadContextState {
    public final kotlin.coroutines.CoroutineContext context;
    public final Object[] values;
    public final ThreadLocalContext[] contexts;
    public int index;

    public ThreadContextState(int count, kotlin.coroutines.CoroutineContext context) {
        this.context = context;
        this.values = new Object[count];
        this.contexts = new ThreadLocalContext[count];
    }

    /** Installs the element's value and remembers the value it replaced. */
    public void append(ThreadLocalContext element, Object oldValue) {
        values[index] = oldValue;
        contexts[index++] = element;
    }
}
