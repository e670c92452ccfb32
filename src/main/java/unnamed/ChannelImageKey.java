/*
 * Value key for one channel image. equals, hashCode and toString all use epgId, channelId and
 * label, so keys that name the same image of the same channel match as map keys.
 */
package unnamed;

import java.util.Objects;

/**
 * Identifies one image of a channel: the channel's own ("channel") or a programme's
 * ("programme:" and its start in epoch milliseconds).
 */
public final class ChannelImageKey {
    public final String epgId;
    public final String channelId;
    public final String label;

    public ChannelImageKey(String epgId, String channelId, String label) {
        this.epgId = epgId;
        this.channelId = channelId;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelImageKey)) {
            return false;
        }
        ChannelImageKey other = (ChannelImageKey) o;
        // Objects.equals lets fields that are null on both sides compare equal instead of
        // throwing.
        return Objects.equals(epgId, other.epgId) && Objects.equals(channelId, other.channelId)
                && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(epgId, channelId, label);
    }

    @Override
    public String toString() {
        return "ChannelImageKey(epgId=" + epgId + ", channelId=" + channelId + ", label=" + label + ")";
    }
}
