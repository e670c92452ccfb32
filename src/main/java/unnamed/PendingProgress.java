/*
 * An immutable pair of references. Nothing is checked, so either field may be null if a caller
 * passes null.
 */
package unnamed;

/** A channel load in flight: the channel and the line (variant) it is loading. */
public final class PendingProgress {
    public final PlaylistChannel channel;
    public final PlaylistVariant variant;

    public PendingProgress(PlaylistChannel channel, PlaylistVariant variant) {
        this.channel = channel;
        this.variant = variant;
    }
}
