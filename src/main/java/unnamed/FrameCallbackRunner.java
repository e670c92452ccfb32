/*
 * Adapts a Runnable into a Choreographer frame callback that runs it on each delivered frame.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackRunner(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long j) {
        this.runnable.run();
    }
}
