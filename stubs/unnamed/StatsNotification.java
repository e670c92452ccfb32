// Stand-in for the Media3 video event dispatcher's disabled call, as the renamed build calls it:
// tells the dispatcher's listener (its secondary) that the renderer was disabled, with its counters.
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class StatsNotification implements Runnable {
    public final ContextWrapper2 dispatcher;
    public final DecoderCounters counters;
    public final int kind;

    public StatsNotification(ContextWrapper2 dispatcher, DecoderCounters counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoRendererEventListener) dispatcher.secondary).onVideoDisabled(counters);
    }
}
