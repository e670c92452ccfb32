/*
 * Identifies a channel by source, stream URL, channel id and name, with value equality over those
 * four strings; unlike StreamDto it carries no position.
 */
package unnamed;

import java.util.Objects;

/** A channel by where it plays from, as favourites, hidden channels and the last played channel are stored. */
public final class StreamSource {
    public final String sourceId;
    public final String streamUrl;
    public final String channelId;
    public final String name;

    public StreamSource(String sourceId, String streamUrl, String channelId, String name) {
        this.sourceId = sourceId;
        this.streamUrl = streamUrl;
        this.channelId = channelId;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final this acts like an exact
        // class check.
        if (!(obj instanceof StreamSource)) {
            return false;
        }
        StreamSource other = (StreamSource) obj;
        // All four fields must match null-safely, so a renamed channel at the same URL counts as a
        // different source.
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(channelId, other.channelId)
                && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(sourceId, streamUrl, channelId, name);
    }

    @Override
    public String toString() {
        return "StreamSource(" + "sourceId=" + sourceId + ", " + "streamUrl=" + streamUrl + ", " + "channelId=" + channelId + ", " + "name=" + name + ")";
    }
}
