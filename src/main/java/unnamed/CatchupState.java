/*
 * Extends the catch-up window record, reusing startMs as the position, endMs as the duration and
 * anchorMs as the position's wall-clock time, and adds the target key and the write time. toRecord
 * copies all of it into one SourceRecord.
 */
package unnamed;

import java.util.Objects;

/**
 * A progress record about to be written for a target: the position window (position, length and
 * the wall-clock time of the position) and when it was taken.
 */
public final class CatchupState extends CatchupInfo {
    public final ChannelPlaybackProgressKey key;
    public final long updatedAtEpochMs;

    public CatchupState(ChannelPlaybackProgressKey key, long positionMs, long durationMs, long updatedAtEpochMs, Long positionEpochMs) {
        // For example, positionMs 90000 and durationMs 3600000 give startMs 90000 and endMs
        // 3600000, which the inherited getters and toRecord then read.
        super(positionMs, durationMs, positionEpochMs);
        this.key = key;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    /** The channel_playback_progress row of this record. */
    public SourceRecord toRecord() {
        // Needs a non-null key. Its three ids lead the row, followed by position, duration, write
        // time and anchor in that order.
        return new SourceRecord(key.sourceId, key.channelId, key.contentKey, startMs, endMs, updatedAtEpochMs, anchorMs);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CatchupState && super.equals(obj) && Objects.equals(key, ((CatchupState) obj).key)
                && updatedAtEpochMs == ((CatchupState) obj).updatedAtEpochMs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), key, updatedAtEpochMs);
    }

    @Override
    public String toString() {
        return "CatchupState(key=" + key + ", positionMs=" + startMs + ", durationMs=" + endMs + ", updatedAtEpochMs="
                + updatedAtEpochMs + ", positionEpochMs=" + anchorMs + ")";
    }
}
