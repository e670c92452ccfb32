/*
 * Passes all seven values unchanged to SourceRecord and adds no state of its own; positionEpochMs
 * is a boxed Long, so it may be null.
 */
package unnamed;

/** A watch position as the repository writes it to channel_playback_progress. */
public final class WatchPositionEntity extends SourceRecord {
    public WatchPositionEntity(String sourceId, String channelId, String contentKey, long positionMs, long durationMs, long updatedAtEpochMs, Long positionEpochMs) {
        super(sourceId, channelId, contentKey, positionMs, durationMs, updatedAtEpochMs, positionEpochMs);
    }
}
