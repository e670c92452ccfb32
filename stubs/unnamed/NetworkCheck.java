// Stand-in for WorkManager's NetworkNotRoamingController, as the renamed build calls it.
package unnamed;

public final class NetworkCheck extends ConstraintCheck {
    public NetworkCheck(StateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean appliesTo(WorkEntry work) {
        return work.requiredNetworkType == 3;
    }

    @Override
    public boolean blocks(Object state) {
        NetworkState network = (NetworkState) state;
        // Below API 24, WorkManager checks only isConnected here. This stub always checks roaming
        // too.
        return !network.isConnected || !network.isNotRoaming;
    }

    @Override
    public String toString() {
        return "NetworkNotRoamingController";
    }
}
