// Stand-in for androidx.lifecycle.FullLifecycleObserver, as the renamed build calls it: an
// observer told about each lifecycle step through its own method (see PlaybackEventListener).
package unnamed;

public interface PlaybackObserver extends StateObserver {
}
