// Stand-in for WorkManager's WorkManagerImpl (getInstance, its task executor, unique work by name), as the renamed build calls it.
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class JobQueue {
    private static JobQueue instance;

    public final Context context;
    public final ExecutorService taskExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "xptv-work");
        thread.setDaemon(true);
        return thread;
    });
    /** Unique work, keyed by its name. */
    public final Map<String, Future<?>> uniqueWork = new ConcurrentHashMap<>();

    private JobQueue(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call from any context, whereas WorkManager's getInstance
     * throws IllegalStateException when WorkManager was not initialized and the application gives
     * no configuration provider.
     */
    public static synchronized JobQueue getInstance(Context context) {
        if (instance == null) {
            instance = new JobQueue(context.getApplicationContext());
        }
        return instance;
    }
}
