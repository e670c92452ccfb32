// Stand-in for Media3's DrmSessionEventListener, as the renamed build calls it. Every method has a
// do-nothing default.
package unnamed;

public interface DrmEventListener {
    default void onMediaPeriodReleased(int windowIndex, PeriodId periodId) {
    }

    default void onError(int windowIndex, PeriodId periodId, Exception error) {
    }

    default void onDataArrived(int windowIndex, PeriodId periodId, HelperHub data) {
    }

    default void onBandwidthSample(int windowIndex, PeriodId periodId, int bytesPerSecond) {
    }

    default void onDrmSessionReleased(int windowIndex, PeriodId periodId) {
    }
}
