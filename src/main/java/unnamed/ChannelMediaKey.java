/*
 * Value key for a channel's media. equals and hashCode compare epgId, channelId and streamUrl, so
 * the same channel on another stream URL is a different key.
 */
package unnamed;

import java.util.Objects;

/**
 * Identifies a channel's media by its source, channel id and stream URL.
 */
public final class ChannelMediaKey {
    public final String epgId;
    public final String channelId;
    public final String streamUrl;

    public ChannelMediaKey(String epgId, String channelId, String streamUrl) {
        this.epgId = epgId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelMediaKey)) {
            return false;
        }
        ChannelMediaKey other = (ChannelMediaKey) o;
        // Objects.equals treats two null fields as equal and never throws on null.
        return Objects.equals(epgId, other.epgId) && Objects.equals(channelId, other.channelId)
                && Objects.equals(streamUrl, other.streamUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(epgId, channelId, streamUrl);
    }

    @Override
    public String toString() {
        return "ChannelMediaKey(epgId=" + epgId + ", channelId=" + channelId + ", streamUrl=" + streamUrl + ")";
    }
}
