// Stand-in for Media3's AnalyticsListener, as the renamed build calls it: the events SwitchDelegate
// hands on. Every method has a do-nothing default.
package unnamed;

public interface AnalyticsEventListener {
    default void onLoadEvent(LoadEvent event) {
    }

    default void onCounters(CounterSnapshot counters) {
    }

    /** Media3's load error event hands the load's MediaLoadData here. */
    default void onPlaybackPrefs(MediaLoadData data) {
    }
}
