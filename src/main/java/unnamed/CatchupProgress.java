/*
 * An immutable catch-up progress state that exposes channel and sequence through the ProgressState
 * accessors. equals and hashCode use channel, sequence and position, all nullable and compared
 * with Objects.equals.
 */
package unnamed;

import java.util.Objects;

/** Catch-up playback of a channel (sequence names the programme request) at a known position. */
public final class CatchupProgress implements ProgressState {
    public final SourceKey channel;
    public final Long sequence;
    /**
     * May be null, and then two states are equal only if the other position is also null.
     */
    public final Long position;

    public CatchupProgress(SourceKey channel, Long sequence, Long position) {
        this.channel = channel;
        this.sequence = sequence;
        this.position = position;
    }

    @Override
    public SourceKey channel() {
        return channel;
    }

    @Override
    public Long sequence() {
        return sequence;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof check, so equals returns false.
        if (!(obj instanceof CatchupProgress)) {
            return false;
        }
        CatchupProgress other = (CatchupProgress) obj;
        return Objects.equals(channel, other.channel) && Objects.equals(sequence, other.sequence) && Objects.equals(position, other.position);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, sequence, position);
    }

    @Override
    public String toString() {
        return "CatchupProgress(channel=" + channel + ", sequence=" + sequence + ", position=" + position + ")";
    }
}
