// Stand-in for the renamed process-wide counter of pending operations that PreviewLoadTracker
// waits on before its grace period starts.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedCounters {
    public static final AtomicInteger pendingCount = new AtomicInteger();

    private SharedCounters() {
    }
}
