/*
 * Immutable snapshot of a playback timeline: mode, selected programme, current position, the
 * optional start, end and live-edge positions in milliseconds, and the seek and return-to-live
 * flags. copy$default derives a changed snapshot from an existing one. equals, hashCode and
 * toString cover all eight fields.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackTimelineState {
    public final Long allowedEndPositionMs;
    public final boolean canReturnToLive;
    public final boolean canSeek;
    public final long currentPositionMs;
    public final Long liveEdgePositionMs;
    public final PlaybackMode mode;
    public final ProgrammeEntry selectedProgramme;
    public final Long allowedStartPositionMs;

    public PlaybackTimelineState(PlaybackMode mode, ProgrammeEntry selectedProgramme, long currentPositionMs, Long allowedStartPositionMs, Long allowedEndPositionMs, Long liveEdgePositionMs, boolean canSeek, boolean canReturnToLive) {
        this.mode = mode;
        this.selectedProgramme = selectedProgramme;
        this.currentPositionMs = currentPositionMs;
        this.allowedStartPositionMs = allowedStartPositionMs;
        this.allowedEndPositionMs = allowedEndPositionMs;
        this.liveEdgePositionMs = liveEdgePositionMs;
        this.canSeek = canSeek;
        this.canReturnToLive = canReturnToLive;
    }

    /**
     * Builds a new snapshot. Mask bit 1 keeps the old mode, bit 2 the old programme, bit 4 the old
     * position and bit 128 the old return-to-live flag; the arguments fill each cleared bit.
     * Start, end, live edge and canSeek always come from state. E.g. mask 133 keeps mode, position
     * and flag, and drops the programme.
     */
    public static PlaybackTimelineState copy$default(PlaybackTimelineState state, PlaybackMode mode, long currentPositionMs, boolean canReturnToLive, int mask) {
        if ((mask & 1) != 0) {
            mode = state.mode;
        }
        PlaybackMode newMode = mode;
        // The selected programme is kept only when its bit is set; otherwise it is cleared.
        ProgrammeEntry programme = (mask & 2) != 0 ? state.selectedProgramme : null;
        if ((mask & 4) != 0) {
            currentPositionMs = state.currentPositionMs;
        }
        long newPosition = currentPositionMs;
        Long startPosition = state.allowedStartPositionMs;
        Long endPosition = state.allowedEndPositionMs;
        Long liveEdge = state.liveEdgePositionMs;
        boolean canSeek = state.canSeek;
        if ((mask & 128) != 0) {
            canReturnToLive = state.canReturnToLive;
        }
        // The resulting mode must be non-null, whether it came from the argument or from state.
        Objects.requireNonNull(newMode);
        return new PlaybackTimelineState(newMode, programme, newPosition, startPosition, endPosition, liveEdge, canSeek, canReturnToLive);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackTimelineState)) {
            return false;
        }
        PlaybackTimelineState state = (PlaybackTimelineState) other;
        // Mode is compared by identity; all eight fields must match.
        return this.mode == state.mode && ObjectsUtil.areEqual(this.selectedProgramme, state.selectedProgramme) && this.currentPositionMs == state.currentPositionMs && ObjectsUtil.areEqual(this.allowedStartPositionMs, state.allowedStartPositionMs) && ObjectsUtil.areEqual(this.allowedEndPositionMs, state.allowedEndPositionMs) && ObjectsUtil.areEqual(this.liveEdgePositionMs, state.liveEdgePositionMs) && this.canSeek == state.canSeek && this.canReturnToLive == state.canReturnToLive;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with factor 31. Nulls add 0 and booleans add 1231 or
        // 1237, as in Boolean.hashCode. mode must be non-null here.
        int modeHash = this.mode.hashCode() * 31;
        ProgrammeEntry programme = this.selectedProgramme;
        int programmeHash = (modeHash + (programme == null ? 0 : programme.hashCode())) * 31;
        long position = this.currentPositionMs;
        // The long position is folded into an int by xoring its high and low halves, as
        // Long.hashCode does.
        int positionHash = (programmeHash + ((int) (position ^ (position >>> 32)))) * 31;
        Long startPosition = this.allowedStartPositionMs;
        int startHash = (positionHash + (startPosition == null ? 0 : startPosition.hashCode())) * 31;
        Long endPosition = this.allowedEndPositionMs;
        int endHash = (startHash + (endPosition == null ? 0 : endPosition.hashCode())) * 31;
        Long liveEdge = this.liveEdgePositionMs;
        int liveEdgeHash = liveEdge != null ? liveEdge.hashCode() : 0;
        int canSeekHash = (((endHash + liveEdgeHash) * 31) + (this.canSeek ? 1231 : 1237)) * 31;
        return canSeekHash + (this.canReturnToLive ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        PlaybackMode playbackMode = this.mode;
        ProgrammeEntry programme = this.selectedProgramme;
        long position = this.currentPositionMs;
        Long startPosition = this.allowedStartPositionMs;
        Long endPosition = this.allowedEndPositionMs;
        Long liveEdge = this.liveEdgePositionMs;
        boolean seekable = this.canSeek;
        boolean returnable = this.canReturnToLive;
        StringBuilder sb = new StringBuilder();
        // Every field is printed in constructor order, and absent optional values print as null.
        sb.append("PlaybackTimelineState(mode=");
        sb.append(playbackMode);
        sb.append(", selectedProgramme=");
        sb.append(programme);
        sb.append(", currentPositionMs=");
        sb.append(position);
        sb.append(", allowedStartPositionMs=");
        sb.append(startPosition);
        sb.append(", allowedEndPositionMs=");
        sb.append(endPosition);
        sb.append(", liveEdgePositionMs=");
        sb.append(liveEdge);
        sb.append(", canSeek=");
        sb.append(seekable);
        sb.append(", canReturnToLive=");
        sb.append(returnable);
        sb.append(")");
        return sb.toString();
    }
}
