/*
 * A value pair of a requested channel and its fallback, with field-by-field equality.
 */
package unnamed;

import java.util.Objects;

/** A channel asked to play before it could start, and the channel to fall back to if it cannot. */
public final class Reminder {
    public final PlaylistChannel requestedChannel;
    public final PlaylistChannel fallbackChannel;

    public Reminder(PlaylistChannel requestedChannel, PlaylistChannel fallbackChannel) {
        this.requestedChannel = requestedChannel;
        this.fallbackChannel = fallbackChannel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reminder)) {
            return false;
        }
        Reminder other = (Reminder) obj;
        // Both channels must match. Objects.equals lets either be null, so a request with no
        // fallback equals another one for the same channel.
        return Objects.equals(requestedChannel, other.requestedChannel)
                && Objects.equals(fallbackChannel, other.fallbackChannel);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields, so equal reminders hash alike.
        return Objects.hash(requestedChannel, fallbackChannel);
    }

    @Override
    public String toString() {
        return "Reminder(" + "requestedChannel=" + requestedChannel + ", " + "fallbackChannel=" + fallbackChannel + ")";
    }
}
