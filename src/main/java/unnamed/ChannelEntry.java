/*
 * Value key for one hidden channel. Two entries are equal exactly when both ids match, and
 * hashCode uses the same two fields, so entries work as set and map keys.
 */
package unnamed;

import java.util.Objects;

/** A channel named by its source's id and its own id, as the hidden-channel set keeps it. */
public final class ChannelEntry {
    public final String sourceId;
    public final String channelId;

    public ChannelEntry(String sourceId, String channelId) {
        this.sourceId = sourceId;
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelEntry)) {
            return false;
        }
        ChannelEntry entry = (ChannelEntry) other;
        // Objects.equals lets two null ids compare equal instead of throwing.
        return Objects.equals(sourceId, entry.sourceId) && Objects.equals(channelId, entry.channelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceId, channelId);
    }
}
