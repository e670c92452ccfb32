// Stand-in for one of the stall detectors of Media3's StuckPlayerDetector (PlayerComponents): the
// watchdog it belongs to and its timeout.
package unnamed;

public final class Monitor {
    public final PlayerComponents owner;
    public final int timeoutMs;

    public Monitor(PlayerComponents owner, int timeoutMs) {
        this.owner = owner;
        this.timeoutMs = timeoutMs;
    }
}
