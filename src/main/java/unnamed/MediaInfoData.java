/*
 * Concrete snapshot for the playback overlay's provider. Its constructor hands all fifteen values,
 * in the same order, straight to MediaInfoSnapshot and adds no state, so the panel reads the same
 * final fields whichever class it holds.
 */
package unnamed;

/** The media info a playback overlay's provider gives; the panel reads it as a MediaInfoSnapshot. */
public final class MediaInfoData extends MediaInfoSnapshot {
    public MediaInfoData(String channelName, ContainerType sourceType, PlaybackBackend backend, String variantName,
            ProgramFilter videoSize, MediaDetailsRecord videoFormat, MediaDetailsRecord audioFormat, String decoderName,
            String playbackState, boolean isPlaying, long positionMs, long bufferedPositionMs, Long networkBitrate,
            Long latency, StatsRecord stats) {
        super(channelName, sourceType, backend, variantName, videoSize, videoFormat, audioFormat, decoderName, playbackState,
                isPlaying, positionMs, bufferedPositionMs, networkBitrate, latency, stats);
    }
}
