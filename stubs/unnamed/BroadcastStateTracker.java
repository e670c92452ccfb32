// Stand-in for WorkManager's BroadcastReceiverConstraintTracker, as the renamed build calls it.
package unnamed;

/**
 * Empty here; WorkManager's class registers a broadcast receiver for its intent filter while
 * tracking and unregisters it when tracking stops.
 */
public abstract class BroadcastStateTracker extends StateTracker {
}
