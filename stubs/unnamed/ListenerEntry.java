// Stand-in for Guava's AbstractFuture.Listener: one listener of a future, run on its executor once
// the future completes; next links the listener stack.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final Runnable task;
    public final Executor executor;
    public ListenerEntry next;

    public ListenerEntry(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
