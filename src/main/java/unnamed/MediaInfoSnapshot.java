/*
 * Immutable record of one reading of the player. Every field is final and set once by the
 * constructor, so the panel sees one consistent set of values per refresh, and newer values need a
 * new snapshot.
 */
package unnamed;

/** What the media-info panel shows about the playing stream, read once when the panel refreshes. */
public abstract class MediaInfoSnapshot {
    public final String channelName;
    public final ContainerType sourceType;
    public final PlaybackBackend backend;
    public final String variantName;
    public final ProgramFilter videoSize;
    public final MediaDetailsRecord videoFormat;
    public final MediaDetailsRecord audioFormat;
    public final String decoderName;
    public final String playbackState;
    public final boolean isPlaying;
    public final long positionMs;
    public final long bufferedPositionMs;
    /**
     * Boxed, unlike the position fields, so it can be null; readers must check it before unboxing.
     */
    public final Long networkBitrate;
    /**
     * Also boxed and so nullable; unboxing a null here throws NullPointerException.
     */
    public final Long latency;
    public final StatsRecord stats;

    public MediaInfoSnapshot(String channelName, ContainerType sourceType, PlaybackBackend backend, String variantName,
            ProgramFilter videoSize, MediaDetailsRecord videoFormat, MediaDetailsRecord audioFormat, String decoderName,
            String playbackState, boolean isPlaying, long positionMs, long bufferedPositionMs, Long networkBitrate,
            Long latency, StatsRecord stats) {
        this.channelName = channelName;
        this.sourceType = sourceType;
        this.backend = backend;
        this.variantName = variantName;
        this.videoSize = videoSize;
        this.videoFormat = videoFormat;
        this.audioFormat = audioFormat;
        this.decoderName = decoderName;
        this.playbackState = playbackState;
        this.isPlaying = isPlaying;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.networkBitrate = networkBitrate;
        this.latency = latency;
        this.stats = stats;
    }
}
