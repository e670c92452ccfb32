// Stand-in for WorkManager's Trackers (the device-state trackers constraints are checked against), as the renamed build calls it.
package unnamed;

public final class ConstraintTrackers {
    public final Object chargingTracker;
    public final Object batteryTracker;
    public final Object storageTracker;
    public final Object networkTracker;

    public ConstraintTrackers(StateTracker chargingTracker, BroadcastStateTracker batteryTracker, StateTracker storageTracker, StateTracker networkTracker) {
        this.chargingTracker = chargingTracker;
        this.batteryTracker = batteryTracker;
        this.storageTracker = storageTracker;
        this.networkTracker = networkTracker;
    }
}
