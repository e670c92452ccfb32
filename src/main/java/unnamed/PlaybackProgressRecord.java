/*
 * Adds no state of its own; every column passes straight to SourceRecord, so the class differs
 * only in type. positionEpochMs is boxed and may be null.
 */
package unnamed;

/** A playback-progress row as the DAO reads it back from channel_playback_progress. */
public final class PlaybackProgressRecord extends SourceRecord {
    public PlaybackProgressRecord(String sourceId, String channelId, String contentKey, long positionMs, long durationMs, long updatedAtEpochMs, Long positionEpochMs) {
        super(sourceId, channelId, contentKey, positionMs, durationMs, updatedAtEpochMs, positionEpochMs);
    }
}
