// Stand-in for Media3's AnalyticsListener as the renamed build's discontinuity event calls it.
package unnamed;

public interface AnalyticsObserver {
    /** A position discontinuity; reason is one of Player.DISCONTINUITY_REASON_*. */
    void onDiscontinuity(int reason);
}
