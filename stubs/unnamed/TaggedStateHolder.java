// Stand-in for several Media3 classes that the renamed build merged under one name, each telling its
// role by kind: FormatHolder (secondary = format, clearState), EventMessageEncoder (kind 9,
// serializeRecord), WakeLockManager (kind 22, primary = application context, secondary = wake lock),
// VideoRendererEventListener.EventDispatcher (kind 21) and a plain tagged holder of primary/secondary.
// The first-commit ContextWrapper2 plays the same roles under other member names.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.emsg.EventMessageEncoder;

public final class TaggedStateHolder {
    public final int kind;
    public Object primary;
    public Object secondary;

    public TaggedStateHolder(int kind) {
        this.kind = kind;
        if (kind == 9) {
            primary = new EventMessageEncoder();
        }
    }

    public TaggedStateHolder(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
    }

    /** The video event dispatcher: a null handler with a listener throws, as in Media3. */
    public TaggedStateHolder(Handler handler, VideoRendererEventListener listener) {
        this.kind = 21;
        this.primary = new VideoRendererEventListener.EventDispatcher(handler, listener);
    }

    /** Clears the format holder. */
    public void clearState() {
        primary = null;
        secondary = null;
    }

    /** The event message in the emsg layout: scheme, value, duration, id, payload. */
    public byte[] serializeRecord(EventMessage event) {
        return ((EventMessageEncoder) primary).encode(event);
    }

    public void postStateChange(VideoSizeValue size) {
        ((VideoRendererEventListener.EventDispatcher) primary)
                .videoSizeChanged(new VideoSize(size.width, size.height, 0, size.pixelWidthHeightRatio));
    }

    /** Reports the first rendered frame on the given output, with the time of this call. */
    public void postTimestamped(Object output) {
        ((VideoRendererEventListener.EventDispatcher) primary).renderedFirstFrame(output);
    }

    /**
     * Runs under the manager's monitor. The wake lock is created lazily, only while enabled, and is
     * not reference counted, so one release undoes any number of acquires. It is held only while
     * both enabled and stayAwake.
     */
    public static void updateWakeLock(TaggedStateHolder manager, boolean enabled, boolean stayAwake) {
        synchronized (manager) {
            if (enabled && manager.secondary == null) {
                Context context = (Context) manager.primary;
                if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    Log.w("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (powerManager == null) {
                    Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                PowerManager.WakeLock lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
                lock.setReferenceCounted(false);
                manager.secondary = lock;
            }
            PowerManager.WakeLock lock = (PowerManager.WakeLock) manager.secondary;
            if (lock == null) {
                return;
            }
            if (enabled && stayAwake) {
                lock.acquire();
            } else {
                lock.release();
            }
        }
    }
}
