// Stand-in for Media3's SystemHandlerWrapper (androidx.media3.common.util.HandlerWrapper), as the
// renamed build calls it: a Handler on a looper, with the posting calls the player makes.
package unnamed;

import android.os.Handler;

public final class HandlerThreadHolder {
    public final Handler handler;

    public HandlerThreadHolder(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /** The executor form of post: the command runs on the handler's looper. */
    public void enqueue(Runnable command) {
        handler.post(command);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
