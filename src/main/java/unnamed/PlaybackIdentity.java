/*
 * Value key for one played line. Equality and hashing cover the source, channel and stream URL
 * together, so the same channel on another line is a different identity. It implements
 * PlayerOptions, so it can be passed wherever player options are expected.
 */
package unnamed;

import java.util.Objects;

/** The playback identity of a channel: its owning source, its id and the line it plays. */
public final class PlaybackIdentity implements PlayerOptions {
    public final String sourceId;
    public final String channelId;
    public final String streamUrl;

    public PlaybackIdentity(String sourceId, String channelId, String streamUrl) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackIdentity)) {
            return false;
        }
        PlaybackIdentity other = (PlaybackIdentity) obj;
        return Objects.equals(sourceId, other.sourceId) && Objects.equals(channelId, other.channelId)
                && Objects.equals(streamUrl, other.streamUrl);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, which is consistent with equals treating two nulls as
        // equal.
        return Objects.hash(sourceId, channelId, streamUrl);
    }

    @Override
    public String toString() {
        return "PlaybackIdentity(sourceId=" + sourceId + ", channelId=" + channelId + ", streamUrl=" + streamUrl + ")";
    }
}
