/*
 * An immutable value key over four strings, where all four take part in equals and hashCode, so
 * the same channel with another stream URL is a different key.
 */
package unnamed;

import java.util.Objects;

/** Identifies a channel in the preview card's caches: its playlist source, source, id and stream URL. */
public final class ChannelCacheKey {
    public final String playlistSourceId;
    public final String sourceId;
    public final String channelId;
    public final String streamUrl;

    public ChannelCacheKey(String playlistSourceId, String sourceId, String channelId, String streamUrl) {
        this.playlistSourceId = playlistSourceId;
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChannelCacheKey)) {
            return false;
        }
        ChannelCacheKey k = (ChannelCacheKey) o;
        // Any field may be null and matches only null. For example, ("p", "s", "c", null) and
        // ("p", "s", "c", "u") are different keys.
        return Objects.equals(playlistSourceId, k.playlistSourceId) && Objects.equals(sourceId, k.sourceId)
                && Objects.equals(channelId, k.channelId) && Objects.equals(streamUrl, k.streamUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playlistSourceId, sourceId, channelId, streamUrl);
    }
}
