/*
 * An immutable pair of a key and its release time. The unit and clock of time are set by whoever
 * builds it.
 */
package unnamed;

/** A released playback key waiting to learn whether it becomes a double press. */
public final class PendingPlaybackPress {
    public final RemoteKey key;
    public final long time;

    public PendingPlaybackPress(RemoteKey key, long time) {
        this.key = key;
        this.time = time;
    }
}
