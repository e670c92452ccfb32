// Stand-in for the Media3 video event dispatcher's first-frame call, as the renamed build calls it:
// tells the dispatcher's listener (its secondary) of the first rendered frame on output.
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class TimedNotification implements Runnable {
    public final ContextWrapper2 dispatcher;
    public final Object output;
    public final long renderTimeMs;
    public final int kind;

    public TimedNotification(ContextWrapper2 dispatcher, Object output, long renderTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoRendererEventListener) dispatcher.secondary).onRenderedFirstFrame(output, renderTimeMs);
    }
}
