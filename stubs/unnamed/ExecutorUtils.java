// Stand-in for Kotlin's AutoCloseable use() on an ExecutorService (the JDK's ExecutorService.close), as the renamed build calls it.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /** Shuts the executor down and waits for its tasks; an interrupt stops the tasks and is kept. */
    public static void shutdown(ExecutorService executor) {
        ExecutorHelper.shutdownAndAwait(executor);
    }
}
