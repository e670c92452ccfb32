// Stand-in for Media3's ExoPlayerImplInternal.PlaybackInfoUpdate, as the renamed build calls it.
package unnamed;

/**
 * Immutable, unlike Media3's class, which increments acks in place.
 */
public final class PlaybackUpdate {
    public final Object snapshot;
    public final int acks;
    public final boolean hasDiscontinuity;
    public final int discontinuityReason;

    public PlaybackUpdate(Object snapshot, int acks, boolean hasDiscontinuity, int discontinuityReason) {
        this.snapshot = snapshot;
        this.acks = acks;
        this.hasDiscontinuity = hasDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
