// Stand-in for kotlinx.coroutines' ThreadState under a second name the renamed build gives it.
package unnamed;

/**
 * No append or restore here, unlike kotlinx.coroutines' ThreadState.
 */
public final class ThreadLocalSnapshot {
    public final ExecutionContext context;
    public final Object[] values;
    public final ThreadLocalContext[] elements;
    public int index;

    public ThreadLocalSnapshot(ExecutionContext context, int count) {
        this.context = context;
        this.values = new Object[count];
        this.elements = new ThreadLocalContext[count];
    }
}
