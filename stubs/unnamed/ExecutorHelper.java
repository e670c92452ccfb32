// Stand-in for the closing of an executor as the renamed build does it (java.util.concurrent's
// ExecutorService.close of newer JDKs): shut down, then wait for running tasks to end.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    /** An interrupt while waiting stops the tasks at once; the interrupt is kept for the caller. */
    public static void shutdownAndAwait(ExecutorService executor) {
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
