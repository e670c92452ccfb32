// Stand-in for WorkManager's NetworkMeteredController, as the renamed build calls it.
package unnamed;

public final class NetworkStateCheck extends ConstraintCheck {
    public NetworkStateCheck(StateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean appliesTo(WorkEntry work) {
        return work.requiredNetworkType == 4;
    }

    @Override
    public boolean blocks(Object state) {
        NetworkState network = (NetworkState) state;
        // Below API 26, WorkManager checks only isConnected here. This stub always checks metered
        // too.
        return !network.isConnected || !network.isMetered;
    }

    @Override
    public String toString() {
        return "NetworkMeteredController";
    }
}
