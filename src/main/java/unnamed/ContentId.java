/*
 * An immutable key over three strings. equals and hashCode compare all three through Objects, so
 * any field may be null and two ids match only when every field matches. Example: the same source
 * and channel with a different stream URL is a different id.
 */
package unnamed;

import java.util.Objects;

/** Identifies what a tracking session watches: the source, the channel and its stream URL. */
public final class ContentId {
    public final String sourceId;
    public final String channelId;
    public final String streamUrl;

    public ContentId(String sourceId, String channelId, String streamUrl) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContentId)) {
            return false;
        }
        ContentId other = (ContentId) obj;
        return Objects.equals(sourceId, other.sourceId) && Objects.equals(channelId, other.channelId) && Objects.equals(streamUrl, other.streamUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceId, channelId, streamUrl);
    }

    @Override
    public String toString() {
        return "ContentId(sourceId=" + sourceId + ", channelId=" + channelId + ", streamUrl=" + streamUrl + ")";
    }
}
