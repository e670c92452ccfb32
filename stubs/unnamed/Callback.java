// Stand-in for several small callbacks that the renamed build merged under one name: a no-argument
// action (kotlin Function0: invoke, as ChannelPanelView's rail/blank-area callbacks and
// DpadKeyListener's left action), Media3 RtspClient's SessionInfoListener (target, onFailure) and a
// tagged holder of its target (kind, target), as MainActivity hands to ChannelRepository, and the
// loader callback of Media3 RTSP's RtspMessageChannel (kind 23, target the MessageChannel).
package unnamed;

import java.util.function.BiConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Callback implements Function0, androidx.media3.exoplayer.upstream.Loader.Callback {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs the wrapped action: a Runnable or a Function0 target. */
    @Override
    public Object invoke() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof Function0) {
            ((Function0) target).invoke();
        }
        return Unit.INSTANCE;
    }

    /** The RTSP message reader ends only when the channel closes or the connection fails; neither is reported on. */
    @Override
    public void onLoadCompleted(androidx.media3.exoplayer.upstream.Loader.Loadable loadable, long elapsedRealtimeMs,
            long loadDurationMs) {
    }

    @Override
    public void onLoadCanceled(androidx.media3.exoplayer.upstream.Loader.Loadable loadable, long elapsedRealtimeMs,
            long loadDurationMs, boolean released) {
    }

    /** A failed read of the RTSP connection is not retried. */
    @Override
    public androidx.media3.exoplayer.upstream.Loader.LoadErrorAction onLoadError(
            androidx.media3.exoplayer.upstream.Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
            java.io.IOException error, int errorCount) {
        // Unlike Media3, whose RtspMessageChannel loader callback first passes the error to its
        // message listener (onReceivingFailed) unless the channel is closed, this stub drops the
        // error.
        return androidx.media3.exoplayer.upstream.Loader.DONT_RETRY;
    }

    /** Reports a failed session request to the target, which takes the message and the cause. */
    public void onFailure(String message, Throwable cause) {
        if (target instanceof BiConsumer) {
            ((BiConsumer) target).accept(message, cause);
        }
    }
}
