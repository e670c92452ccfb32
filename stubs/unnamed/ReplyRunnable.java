// Stand-in for androidx.core's RequestExecutor.ReplyRunnable: runs a load off the main thread and
// posts its result (null when it threw) to a consumer on the reply handler.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class ReplyRunnable implements Runnable {
    public Callable callable;
    public CallbackDispatcher consumer;
    public Handler handler;

    @Override
    public void run() {
        Object result;
        try {
            result = callable.call();
        } catch (Exception e) {
            result = null;
        }
        final Object reply = result;
        final CallbackDispatcher target = consumer;
        handler.post(() -> target.onResult(reply));
    }
}
