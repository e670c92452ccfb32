// Stand-in for Media3's AnalyticsListener.EventTime, as the renamed analytics collector stamps it.
package unnamed;

public final class AnalyticsTime {
    public final long realtimeMs;

    public AnalyticsTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
