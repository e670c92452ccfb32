// Stand-in for WorkManager's battery, storage and network ConstraintControllers, as the renamed build calls them.
package unnamed;

/**
 * kind 0 needs charging, 1 a battery that is not low, 4 storage that is not low; kind 2 needs a
 * connected network (validated from API 26), kind 3 an unmetered one.
 */
public final class TrackerConstraint extends ConstraintCheck {
    public final int kind;

    public TrackerConstraint(StateTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    public TrackerConstraint(BroadcastStateTracker tracker) {
        this(tracker, 1);
    }

    @Override
    public boolean appliesTo(WorkEntry work) {
        switch (kind) {
            case 0:
                return work.requiresCharging;
            case 1:
                return work.requiresBatteryNotLow;
            case 2:
                return work.requiredNetworkType == 1;
            // Only type 2 counts here; WorkManager's NetworkUnmeteredController also takes
            // TEMPORARILY_UNMETERED work from API 30.
            case 3:
                return work.requiredNetworkType == 2;
            default:
                return work.requiresStorageNotLow;
        }
    }

    @Override
    public boolean blocks(Object state) {
        switch (kind) {
            case 2: {
                NetworkState network = (NetworkState) state;
                return android.os.Build.VERSION.SDK_INT >= 26 ? !network.isConnected || !network.isValidated : !network.isConnected;
            }
            case 3: {
                NetworkState network = (NetworkState) state;
                return !network.isConnected || network.isMetered;
            }
            default:
                return !((Boolean) state);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "BatteryChargingController";
            case 1:
                return "BatteryNotLowController";
            case 2:
                return "NetworkConnectedController";
            case 3:
                return "NetworkUnmeteredController";
            default:
                return "StorageNotLowController";
        }
    }
}
