/*
 * Immutable value for one hidden_channels row: five public final fields set once, with equals,
 * hashCode and toString over all of them. HiddenChannelEntity extends it and adds no state.
 */
package unnamed;

import java.util.Objects;

/** A row of hidden_channels. The position comes first, as the DAO builds it. */
public class ExtraStreamDto {
    public final int position;
    public final String sourceId;
    public final String streamUrl;
    public final String channelId;
    public final String name;

    public ExtraStreamDto(int position, String sourceId, String streamUrl, String channelId, String name) {
        this.position = position;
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
        // Compares exact classes rather than using instanceof, so a HiddenChannelEntity never
        // equals a plain ExtraStreamDto holding the same five values, and equals stays symmetric
        // across the subclass.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ExtraStreamDto other = (ExtraStreamDto) obj;
        // The primitive position is compared directly, and Objects.equals lets any of the four
        // strings be null.
        return position == other.position
                && Objects.equals(sourceId, other.sourceId)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(channelId, other.channelId)
                && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(position, sourceId, streamUrl, channelId, name);
    }

    @Override
    public String toString() {
        return "ExtraStreamDto(" + "position=" + position + ", sourceId=" + sourceId + ", streamUrl=" + streamUrl + ", channelId=" + channelId + ", name=" + name + ")";
    }
}
