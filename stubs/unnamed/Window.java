// Stand-in for Media3's Timeline.Window, as the renamed build calls it: one window of a timeline,
// filled by Timeline.getWindow. Times are in microseconds unless the name says Ms.
package unnamed;

public class Window {
    public static final Object SINGLE_WINDOW_UID = new Object();

    public Object uid = SINGLE_WINDOW_UID;
    /**
     * Null until set is called, unlike Media3's Window, which starts with a placeholder media
     * item.
     */
    public MediaItem mediaItem;
    public Object manifest;
    public long presentationStartTimeMs = -9223372036854775807L;
    public long windowStartTimeMs = -9223372036854775807L;
    public long elapsedRealtimeEpochOffsetMs = -9223372036854775807L;
    public boolean isSeekable;
    public boolean isDynamic;
    /** Set for a live window: its target live offset, or C.TIME_UNSET. */
    public long liveOffsetUs = -9223372036854775807L;
    public boolean live;
    public boolean isPlaceholder;
    public long defaultPositionUs;
    public long durationUs = -9223372036854775807L;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    /**
     * A stored flag here, while Media3 derives isLive from whether liveConfiguration is non-null.
     */
    public boolean isLive() {
        return live;
    }

    public long getDefaultPositionMs() {
        return defaultPositionUs == -9223372036854775807L ? defaultPositionUs : defaultPositionUs / 1000;
    }

    public long getDurationMs() {
        return durationUs == -9223372036854775807L ? durationUs : durationUs / 1000;
    }

    /** Copies a served Media3 window into this one. */
    public Window set(androidx.media3.common.Timeline.Window window) {
        this.uid = window.uid;
        this.mediaItem = new MediaItem(window.mediaItem);
        this.manifest = window.manifest;
        this.presentationStartTimeMs = window.presentationStartTimeMs;
        this.windowStartTimeMs = window.windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = window.elapsedRealtimeEpochOffsetMs;
        this.isSeekable = window.isSeekable;
        this.isDynamic = window.isDynamic;
        this.live = window.isLive();
        this.liveOffsetUs = window.liveConfiguration == null ? -9223372036854775807L
                : window.liveConfiguration.targetOffsetMs == -9223372036854775807L ? -9223372036854775807L
                : window.liveConfiguration.targetOffsetMs * 1000;
        this.isPlaceholder = window.isPlaceholder;
        this.defaultPositionUs = window.defaultPositionUs;
        this.durationUs = window.durationUs;
        this.firstPeriodIndex = window.firstPeriodIndex;
        this.lastPeriodIndex = window.lastPeriodIndex;
        this.positionInFirstPeriodUs = window.positionInFirstPeriodUs;
        return this;
    }
}
