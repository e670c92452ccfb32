/*
 * A plain row value for one channel's chosen scale mode, stored as a string, with value equality
 * over source, channel and mode.
 */
package unnamed;

import java.util.Objects;

/** A row of selected_channel_video_scale_modes: the video scale mode chosen for one channel of a source. */
public final class ScheduleDto {
    public final String sourceId;
    public final String channelId;
    public final String scaleMode;

    public ScheduleDto(String sourceId, String channelId, String scaleMode) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.scaleMode = scaleMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the exact class check behaves like instanceof; null is unequal.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ScheduleDto other = (ScheduleDto) obj;
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(channelId, other.channelId)
                && Objects.equals(scaleMode, other.scaleMode);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal rows hash alike.
        return Objects.hash(sourceId, channelId, scaleMode);
    }

    @Override
    public String toString() {
        return "ScheduleDto(" + "sourceId=" + sourceId + ", channelId=" + channelId + ", scaleMode=" + scaleMode + ")";
    }
}
