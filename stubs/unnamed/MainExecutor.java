// Stand-in for AndroidX ArchTaskExecutor, as the renamed build calls it: runs tasks on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainExecutor {
    private static final MainExecutor INSTANCE = new MainExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainExecutor() {
    }

    public static MainExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
