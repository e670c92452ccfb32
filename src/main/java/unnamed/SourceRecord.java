/*
 * Immutable value for one saved playback position of a channel's content, keyed by source, channel
 * and content key. Equality covers every field, so two records for the same content with different
 * positions or times are unequal.
 */
package unnamed;

import java.util.Objects;

/** A row of channel_playback_progress: how far one piece of content of a channel was played. */
public class SourceRecord {
    public final String sourceId;
    public final String channelId;
    public final String contentKey;
    public final long positionMs;
    public final long durationMs;
    public final long updatedAtEpochMs;
    /**
     * Boxed and nullable, unlike the other times; equals and hashCode treat two nulls as equal.
     */
    public final Long positionEpochMs;

    public SourceRecord(String sourceId, String channelId, String contentKey, long positionMs, long durationMs, long updatedAtEpochMs, Long positionEpochMs) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.contentKey = contentKey;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAtEpochMs = updatedAtEpochMs;
        this.positionEpochMs = positionEpochMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used instead of instanceof because the class is not final: a subclass
        // instance never equals a plain SourceRecord, which keeps equals symmetric.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        SourceRecord other = (SourceRecord) obj;
        // The primitive longs compare with ==, and the strings and the boxed positionEpochMs
        // compare through null-safe Objects.equals.
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(channelId, other.channelId)
                && Objects.equals(contentKey, other.contentKey)
                && positionMs == other.positionMs
                && durationMs == other.durationMs
                && updatedAtEpochMs == other.updatedAtEpochMs
                && Objects.equals(positionEpochMs, other.positionEpochMs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceId, channelId, contentKey, positionMs, durationMs, updatedAtEpochMs, positionEpochMs);
    }

    @Override
    public String toString() {
        return "SourceRecord(" + "sourceId=" + sourceId + ", channelId=" + channelId + ", contentKey=" + contentKey + ", positionMs=" + positionMs + ", durationMs=" + durationMs + ", updatedAtEpochMs=" + updatedAtEpochMs + ", positionEpochMs=" + positionEpochMs + ")";
    }
}
