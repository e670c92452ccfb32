/*
 * A value type for a playback position on a channel, holding three boxed fields that may be null.
 * ProgressState sees them through the channel and sequence accessors, while position is read only
 * as the public field. Equality and hashing cover all three fields and tolerate nulls, so two
 * values with the same channel, sequence and position compare equal and work as map keys.
 */
package unnamed;

import java.util.Objects;

/** Live playback of a channel at a known position. */
public final class ActiveProgress implements ProgressState {
    public final SourceKey channel;
    public final Long sequence;
    public final Long position;

    public ActiveProgress(SourceKey channel, Long sequence, Long position) {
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
        if (!(obj instanceof ActiveProgress)) {
            return false;
        }
        ActiveProgress other = (ActiveProgress) obj;
        return Objects.equals(channel, other.channel) && Objects.equals(sequence, other.sequence) && Objects.equals(position, other.position);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, sequence, position);
    }

    @Override
    public String toString() {
        return "ActiveProgress(channel=" + channel + ", sequence=" + sequence + ", position=" + position + ")";
    }
}
