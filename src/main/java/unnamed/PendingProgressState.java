/*
 * A ProgressState that answers channel() from its field and never reports a sequence. Each
 * instance is immutable and links to the state it replaced, forming a chain back through earlier
 * states.
 */
package unnamed;

import java.util.Objects;

/**
 * Playback of a channel requested at requestedAt and not started yet; previous is the state it
 * replaced, position the last position asked for (null when none).
 */
public final class PendingProgressState implements ProgressState {
    public final SourceKey channel;
    public final long requestedAt;
    public final Long position;
    /**
     * Because previous takes part in equals and hashCode, two pending states are equal only if
     * their whole chains are equal too.
     */
    public final ProgressState previous;

    public PendingProgressState(SourceKey channel, long requestedAt, Long position, ProgressState previous) {
        this.channel = channel;
        this.requestedAt = requestedAt;
        this.position = position;
        this.previous = previous;
    }

    @Override
    public SourceKey channel() {
        return channel;
    }

    @Override
    public Long sequence() {
        // Always null for this state.
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PendingProgressState)) {
            return false;
        }
        PendingProgressState other = (PendingProgressState) obj;
        // requestedAt is compared with ==, and position with equals, so two separate Long objects
        // holding 5 match.
        return Objects.equals(channel, other.channel) && requestedAt == other.requestedAt && Objects.equals(position, other.position) && Objects.equals(previous, other.previous);
    }

    @Override
    public int hashCode() {
        // Hashes previous too, so the cost grows with the length of the chain.
        return Objects.hash(channel, requestedAt, position, previous);
    }
}
