/*
 * Composite key for saved playback progress, made of source, channel and content key. Equality and
 * hashing cover all three strings, none of which may be null, so it works as a map or set key.
 */
package unnamed;

public final class ChannelPlaybackProgressKey {
    public final String sourceId;
    public final String channelId;
    public final String contentKey;

    public ChannelPlaybackProgressKey(String sourceId, String channelId, String contentKey) {
        // All three parts are required; a null one throws NullPointerException here rather than
        // later in hashCode.
        sourceId.getClass();
        channelId.getClass();
        contentKey.getClass();
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.contentKey = contentKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChannelPlaybackProgressKey)) return false;

        ChannelPlaybackProgressKey that = (ChannelPlaybackProgressKey) obj;
        if (!ObjectsUtil.equal(this.sourceId, that.sourceId)) return false;
        if (!ObjectsUtil.equal(this.channelId, that.channelId)) return false;
        if (!ObjectsUtil.equal(this.contentKey, that.contentKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31 in field order, so swapping sourceId and
        // channelId usually gives a different hash.
        int result = sourceId.hashCode();
        result = (result * 31) + channelId.hashCode();
        return (result * 31) + contentKey.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelPlaybackProgressKey(sourceId=");
        sb.append(this.sourceId);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", contentKey=");
        return StringFormat.append(sb, this.contentKey, ")");
    }
}
