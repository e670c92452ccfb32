/*
 * Holds a playback anchor whose key and sequence are fixed at construction while position is left
 * open.
 */
package unnamed;

/**
 * Where a playback session was anchored: the channel key, the catch-up sequence (null when live)
 * and the first position seen, filled once it is known.
 */
public final class PositionAnchor {
    public final Object key;
    public final Long sequence;
    /**
     * Not final, so the first position can be written in after the anchor already exists.
     */
    public Long position;

    public PositionAnchor(Object key, Long sequence, Long position) {
        this.key = key;
        this.sequence = sequence;
        this.position = position;
    }
}
