/*
 * A value record of one staged channel row, equal by position, both ids and the JSON text.
 */
package unnamed;

import java.util.Objects;

/** A row of capability_scan_staging_channels: one channel staged during a capability scan, kept as JSON. */
public class ChannelRecord {
    public final int position;
    public final String sourceId;
    public final String channelId;
    public final String json;

    public ChannelRecord(int position, String sourceId, String channelId, String json) {
        this.position = position;
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.json = json;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact class check, unlike the instanceof checks of the other value types. An
        // instance of a subclass therefore never equals a ChannelRecord, even when all four values
        // match.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ChannelRecord other = (ChannelRecord) obj;
        return position == other.position
                && Objects.equals(sourceId, other.sourceId)
                && Objects.equals(channelId, other.channelId)
                && Objects.equals(json, other.json);
    }

    @Override
    public int hashCode() {
        // The position is boxed into the hash, so equal records always hash alike.
        return Objects.hash(position, sourceId, channelId, json);
    }

    @Override
    public String toString() {
        return "ChannelRecord(" + "position=" + position + ", sourceId=" + sourceId + ", channelId=" + channelId + ", json=" + json + ")";
    }
}
