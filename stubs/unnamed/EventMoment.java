// Stand-in for Media3's AnalyticsListener.EventTime, as the renamed build calls it: when and where
// in the timeline an event happened.
package unnamed;

/**
 * Media3's EventTime also carries the timelines, media period ids, event position and buffered
 * duration; only these three fields exist here.
 */
public final class EventMoment {
    public final long realtimeMs;
    public final int windowIndex;
    public final long currentPlaybackPositionMs;

    public EventMoment(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
    }
}
