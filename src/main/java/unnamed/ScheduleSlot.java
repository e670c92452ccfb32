/*
 * Holds one channel's chosen scale mode as a FitMode, compared by value on source and channel and
 * by reference on the mode.
 */
package unnamed;

import java.util.Objects;

/** The video scale mode the user picked for one channel of a source. */
public final class ScheduleSlot {
    public final String sourceId;
    public final String channelId;
    public final FitMode scaleMode;

    public ScheduleSlot(String sourceId, String channelId, FitMode scaleMode) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.scaleMode = scaleMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleSlot)) {
            return false;
        }
        ScheduleSlot other = (ScheduleSlot) obj;
        // scaleMode uses ==, so two slots match only when they hold the same FitMode instance; two
        // null modes also match.
        return Objects.equals(sourceId, other.sourceId) && Objects.equals(channelId, other.channelId)
                && scaleMode == other.scaleMode;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(sourceId, channelId, scaleMode);
    }

    @Override
    public String toString() {
        return "ScheduleSlot(sourceId=" + sourceId + ", channelId=" + channelId + ", scaleMode=" + scaleMode + ")";
    }
}
