/*
 * Wraps one channel without any checks.
 */
package unnamed;

/** The channel whose programme a player session shows. */
public final class ProgramStatus {
    public final PlaylistChannel channel;

    public ProgramStatus(PlaylistChannel channel) {
        this.channel = channel;
    }

    /**
     * Same as the constructor: each call makes a new instance, and null passes through.
     */
    public static ProgramStatus of(PlaylistChannel channel) {
        return new ProgramStatus(channel);
    }
}
