/*
 * Wraps one channel list as an immutable value whose equality and hash come entirely from that
 * list.
 */
package unnamed;

import java.util.Objects;

/** A source's cached playlist: its stored channels (ChannelModel) in playlist order. */
public final class PlaylistSnapshot {
    public final java.util.List channels;

    public PlaylistSnapshot(java.util.List channels) {
        this.channels = channels;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistSnapshot)) {
            return false;
        }
        PlaylistSnapshot other = (PlaylistSnapshot) obj;
        // List equality is ordered, so the same channels in a different order give an unequal
        // snapshot. A null list matches only another null list.
        return Objects.equals(channels, other.channels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channels);
    }

    @Override
    public String toString() {
        return "PlaylistSnapshot(" + "channels=" + channels + ")";
    }
}
