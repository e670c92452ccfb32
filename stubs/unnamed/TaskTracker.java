// Stand-in for a renamed tracker of running tasks.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class TaskTracker {
    public final AtomicInteger running = new AtomicInteger();

    public void finishTask() {
        running.decrementAndGet();
    }
}
