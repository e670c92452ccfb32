/*
 * Immutable value of one libVLC stats sample. The constructor takes plain ints and boxes them, so
 * the counter fields are never null when built through it; only the two bitrates can be.
 * decodedAudio is filled from the same argument as audioDecodedFrames, so the two always hold one
 * value.
 */
package unnamed;

/**
 * libVLC's playback counters of a media: input and demux bitrates in bytes per second (null when
 * unknown), corrupted and discontinuous demux blocks, decoded, shown and lost video pictures, and
 * decoded, played and lost audio buffers.
 */
public final class StatsRecord {
    public final Long inputBitrate;
    public final Long demuxBitrate;
    public final Integer corruptedCount;
    public final Integer discontinuityCount;
    public final Integer videoDecodedFrames;
    public final Integer videoRenderedFrames;
    public final Integer videoDroppedFrames;
    public final Integer decodedAudio;
    public final Integer audioDecodedFrames;
    public final Integer audioPlayedFrames;
    public final Integer audioLostFrames;

    /**
     * The bitrates are boxed so they can be null, while the eight counts are primitive ints and
     * cannot be passed as null.
     */
    public StatsRecord(Long inputBitrate, Long demuxBitrate, int corruptedCount, int discontinuityCount,
            int videoDecodedFrames, int videoRenderedFrames, int videoDroppedFrames, int audioDecodedFrames,
            int audioPlayedFrames, int audioLostFrames) {
        this.inputBitrate = inputBitrate;
        this.demuxBitrate = demuxBitrate;
        this.corruptedCount = corruptedCount;
        this.discontinuityCount = discontinuityCount;
        this.videoDecodedFrames = videoDecodedFrames;
        this.videoRenderedFrames = videoRenderedFrames;
        this.videoDroppedFrames = videoDroppedFrames;
        // This takes the same argument as the next line. equals and hashCode leave decodedAudio
        // out, which loses nothing because it always matches audioDecodedFrames.
        this.decodedAudio = audioDecodedFrames;
        this.audioDecodedFrames = audioDecodedFrames;
        this.audioPlayedFrames = audioPlayedFrames;
        this.audioLostFrames = audioLostFrames;
    }

    @Override
    public boolean equals(Object o) {
        // No identity shortcut is needed: instanceof rejects null and other types, and a record
        // equals itself field by field.
        if (!(o instanceof StatsRecord)) {
            return false;
        }
        StatsRecord s = (StatsRecord) o;
        // The boxed fields compare with Objects.equals, so counts match by value rather than by
        // Integer identity.
        return java.util.Objects.equals(inputBitrate, s.inputBitrate) && java.util.Objects.equals(demuxBitrate, s.demuxBitrate)
                && java.util.Objects.equals(corruptedCount, s.corruptedCount) && java.util.Objects.equals(discontinuityCount, s.discontinuityCount)
                && java.util.Objects.equals(videoDecodedFrames, s.videoDecodedFrames) && java.util.Objects.equals(videoRenderedFrames, s.videoRenderedFrames)
                && java.util.Objects.equals(videoDroppedFrames, s.videoDroppedFrames) && java.util.Objects.equals(audioDecodedFrames, s.audioDecodedFrames)
                && java.util.Objects.equals(audioPlayedFrames, s.audioPlayedFrames) && java.util.Objects.equals(audioLostFrames, s.audioLostFrames);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal records get equal hashes.
        return java.util.Objects.hash(inputBitrate, demuxBitrate, corruptedCount, discontinuityCount, videoDecodedFrames,
                videoRenderedFrames, videoDroppedFrames, audioDecodedFrames, audioPlayedFrames, audioLostFrames);
    }
}
