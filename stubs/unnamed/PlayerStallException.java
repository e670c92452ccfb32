// Stand-in for the stuck-player exception of Media3's player watchdog: the player made no progress
// for a whole interval.
package unnamed;

public final class PlayerStallException extends IllegalStateException {
    public final int stuckType;
    public final int timeoutMs;

    public PlayerStallException(int stuckType, int timeoutMs) {
        super("Player stuck (type " + stuckType + ") for " + timeoutMs + " ms");
        this.stuckType = stuckType;
        this.timeoutMs = timeoutMs;
    }
}
