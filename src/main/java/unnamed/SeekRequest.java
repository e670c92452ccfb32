package unnamed;

import java.util.Objects;

/**
 * A request to move playback: a position in a channel (with a sequence so it applies once), or,
 * from the player session, a numbered target position in the current stream.
 */
public final class SeekRequest {
    public final PlaylistChannel channel;
    public final long position;
    public final Long sequence;

    public SeekRequest(PlaylistChannel channel, long position, Long sequence) {
        this.channel = channel;
        this.position = position;
        this.sequence = sequence;
    }

    public SeekRequest(long sequence, long position) {
        this(null, position, sequence);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekRequest)) {
            return false;
        }
        SeekRequest other = (SeekRequest) obj;
        return Objects.equals(channel, other.channel)
                && position == other.position
                && Objects.equals(sequence, other.sequence);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, position, sequence);
    }

    @Override
    public String toString() {
        return "SeekRequest(" + "channel=" + channel + ", " + "position=" + position + ", " + "sequence=" + sequence + ")";
    }
}
