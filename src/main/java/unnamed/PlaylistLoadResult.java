/*
 * Immutable result of a playlist load: the guide URL found and the channel list, compared and
 * hashed by value.
 */
package unnamed;

import java.util.Objects;

public final class PlaylistLoadResult {
    public final String epgUrl;
    /**
     * A raw List whose equality depends on its elements' equals and on their order.
     */
    public final java.util.List channels;

    public PlaylistLoadResult(String epgUrl, java.util.List channels) {
        this.epgUrl = epgUrl;
        this.channels = channels;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistLoadResult)) {
            return false;
        }
        PlaylistLoadResult other = (PlaylistLoadResult) obj;
        // Either field may be null; Objects.equals treats two nulls as equal.
        return Objects.equals(epgUrl, other.epgUrl)
                && Objects.equals(channels, other.channels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(epgUrl, channels);
    }

    @Override
    public String toString() {
        return "PlaylistLoadResult(" + "epgUrl=" + epgUrl + ", " + "channels=" + channels + ")";
    }
}
