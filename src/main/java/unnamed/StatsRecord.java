package unnamed;

/**
 * libVLC's playback counters of a media: input and demux bitrates in bytes per second (null when
 * unknown), corrupted and discontinuous demux blocks, decoded, shown and lost video pictures, and
 * decoded, played and lost audio buffers.
 */
public final class StatsRecord {
    public final Long inputBitrate;
    public final Long demuxBitrate;
    public final int corruptedCount;
    public final int discontinuityCount;
    public final int videoDecodedFrames;
    public final int videoRenderedFrames;
    public final int videoDroppedFrames;
    public final Integer decodedAudio;
    public final int audioDecodedFrames;
    public final int audioPlayedFrames;
    public final int audioLostFrames;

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
        this.decodedAudio = audioDecodedFrames;
        this.audioDecodedFrames = audioDecodedFrames;
        this.audioPlayedFrames = audioPlayedFrames;
        this.audioLostFrames = audioLostFrames;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StatsRecord)) {
            return false;
        }
        StatsRecord s = (StatsRecord) o;
        return java.util.Objects.equals(inputBitrate, s.inputBitrate) && java.util.Objects.equals(demuxBitrate, s.demuxBitrate)
                && corruptedCount == s.corruptedCount && discontinuityCount == s.discontinuityCount
                && videoDecodedFrames == s.videoDecodedFrames && videoRenderedFrames == s.videoRenderedFrames
                && videoDroppedFrames == s.videoDroppedFrames && audioDecodedFrames == s.audioDecodedFrames
                && audioPlayedFrames == s.audioPlayedFrames && audioLostFrames == s.audioLostFrames;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(inputBitrate, demuxBitrate, corruptedCount, discontinuityCount, videoDecodedFrames,
                videoRenderedFrames, videoDroppedFrames, audioDecodedFrames, audioPlayedFrames, audioLostFrames);
    }
}
