/*
 * Tracks one channel switch as an immutable record. Each mark method returns a new instance with
 * one flag set, or the same instance when the serial belongs to another switch, so late callbacks
 * from an earlier switch change nothing. copy builds every new instance from a keep mask, and
 * isReadyToCommit reads the flags to decide whether the incoming slot may take over.
 */
package unnamed;

/**
 * Progress of one tracked channel switch, identified by its serial: what the incoming slot has
 * reached (prepared, first frame, formats known), whether it is being promoted or was presented,
 * and whether the switch finished.
 */
public final class ChannelSwitchProgress {
    public final long serial;
    public final boolean prepared;
    public final boolean frameRendered;
    public final boolean hasVideo;
    public final boolean hasAudio;
    public final boolean formatsKnown;
    public final boolean promoting;
    public final boolean presented;
    public final boolean finished;

    public ChannelSwitchProgress(long serial, boolean prepared, boolean frameRendered, boolean hasVideo, boolean hasAudio,
            boolean formatsKnown, boolean promoting, boolean presented, boolean finished) {
        this.serial = serial;
        this.prepared = prepared;
        this.frameRendered = frameRendered;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.formatsKnown = formatsKnown;
        this.promoting = promoting;
        this.presented = presented;
        this.finished = finished;
    }

    /**
     * Each set bit of keep (bit 0 serial ... bit 8 finished) keeps that part. A cleared bit marks
     * the step reached; bits 3 and 4 take hasVideo and hasAudio instead.
     */
    public static ChannelSwitchProgress copy(ChannelSwitchProgress state, boolean hasVideo, boolean hasAudio, int keep) {
        // The serial is always copied, whatever bit 0 holds. Example: keep 0x1FD clears only bit
        // 1, so prepared becomes true and every other field is kept, including hasVideo and
        // hasAudio under bits 3 and 4.
        return new ChannelSwitchProgress(state.serial,
                (keep & 2) != 0 ? state.prepared : true,
                (keep & 4) != 0 ? state.frameRendered : true,
                (keep & 8) != 0 ? state.hasVideo : hasVideo,
                (keep & 0x10) != 0 ? state.hasAudio : hasAudio,
                (keep & 0x20) != 0 ? state.formatsKnown : true,
                (keep & 0x40) != 0 ? state.promoting : true,
                (keep & 0x80) != 0 ? state.presented : true,
                (keep & 0x100) != 0 ? state.finished : true);
    }

    /** Audio-only streams are ready once prepared; others also need their first frame. */
    public boolean isReadyToCommit() {
        // A finished switch never commits again, and nothing commits before it is prepared.
        if (finished || !prepared) {
            return false;
        }
        // Example: prepared, no frame, formatsKnown and hasAudio true with hasVideo false gives
        // true. The same state with hasVideo true keeps waiting for frameRendered.
        return frameRendered || (formatsKnown && hasAudio && !hasVideo);
    }

    public ChannelSwitchProgress markPrepared(long serial) {
        return serial == this.serial ? copy(this, false, false, 0x1FD) : this;
    }

    public ChannelSwitchProgress markFrameRendered(long serial) {
        // 0x1FB clears only bit 2, so frameRendered becomes true.
        return serial == this.serial ? copy(this, false, false, 0x1FB) : this;
    }

    public ChannelSwitchProgress markPresented(long serial) {
        // 0x17F clears only bit 7, so presented becomes true while promoting and finished keep
        // their values.
        return serial == this.serial ? copy(this, false, false, 0x17F) : this;
    }
}
