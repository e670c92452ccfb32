/*
 * Holds an immutable snapshot of what the player engine reported. The constructor blanks chosen
 * parts through a bit mask, and copyWith builds a new snapshot that keeps chosen parts of an old
 * one and takes the rest from its arguments.
 */
package unnamed;

import java.util.Objects;

/** What the VLC engine last reported: video size, stream details, audio and subtitle tracks, duration and statistics. */
public final class PlayerState {
    public final VideoSize videoSize;
    public final ProgressSource streamInfo;
    public final AudioTrackState audio;
    public final SubtitleState subtitles;
    public final Long duration;
    public final StatsRecord stats;

    /** Each set bit of mask leaves that part at its start value (bit 2 is unused). */
    public PlayerState(VideoSize videoSize, ProgressSource streamInfo, AudioTrackState audio, SubtitleState subtitles,
            Long duration, StatsRecord stats, int mask) {
        // Bits: 1 video size, 2 stream info, 8 audio, 0x10 subtitles, 0x20 duration, 0x40 stats.
        // For example, mask 0x21 leaves videoSize and duration null.
        this.videoSize = (mask & 1) != 0 ? null : videoSize;
        this.streamInfo = (mask & 2) != 0 ? null : streamInfo;
        // A null audio or subtitles argument is treated like a set bit, so these two fields are
        // never null and equals can call them directly.
        this.audio = (mask & 8) != 0 || audio == null ? new AudioTrackState() : audio;
        this.subtitles = (mask & 0x10) != 0 || subtitles == null ? new SubtitleState(null, null, 7) : subtitles;
        this.duration = (mask & 0x20) != 0 ? null : duration;
        this.stats = (mask & 0x40) != 0 ? null : stats;
    }

    /** Each set bit of keep keeps that part of state (bit 2 is unused). */
    public static PlayerState copyWith(PlayerState state, VideoSize videoSize, ProgressSource streamInfo, Object unused,
            AudioTrackState audio, SubtitleState subtitles, Long duration, StatsRecord stats, int keep) {
        // Passes mask 0, so nothing is blanked. With keep 0x3 the old video size and stream info
        // survive, and the other parts come from the arguments.
        return new PlayerState((keep & 1) != 0 ? state.videoSize : videoSize,
                (keep & 2) != 0 ? state.streamInfo : streamInfo,
                (keep & 8) != 0 ? state.audio : audio,
                (keep & 0x10) != 0 ? state.subtitles : subtitles,
                (keep & 0x20) != 0 ? state.duration : duration,
                (keep & 0x40) != 0 ? state.stats : stats, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerState)) return false;
        PlayerState s = (PlayerState) o;
        return Objects.equals(videoSize, s.videoSize) && Objects.equals(streamInfo, s.streamInfo)
                && audio.equals(s.audio) && subtitles.equals(s.subtitles) && Objects.equals(duration, s.duration)
                && Objects.equals(stats, s.stats);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoSize, streamInfo, audio, subtitles, duration, stats);
    }
}
