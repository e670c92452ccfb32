/*
 * Immutable value that captures a playback timeline at one moment. It holds dynamic and seekable
 * flags, an optional seekable range, the current position, an optional live edge and an optional
 * window start time. A null Long marks a value as absent. equals, hashCode and toString cover all
 * seven fields.
 */
package unnamed;

public final class PlaybackTimelineSnapshot {
    public final long currentPositionMs;
    public final boolean isDynamic;
    public final boolean isSeekable;
    /**
     * The four Long fields may be null, and hashCode counts a null as 0.
     */
    public final Long liveEdgePositionMs;
    public final Long seekableEndPositionMs;
    public final Long seekableStartPositionMs;
    public final Long windowStartEpochMs;

    public PlaybackTimelineSnapshot(boolean isDynamic, boolean isSeekable, Long seekableStartPositionMs, Long seekableEndPositionMs, long currentPositionMs, Long liveEdgePositionMs, Long windowStartEpochMs) {
        this.isDynamic = isDynamic;
        this.isSeekable = isSeekable;
        this.seekableStartPositionMs = seekableStartPositionMs;
        this.seekableEndPositionMs = seekableEndPositionMs;
        // currentPositionMs is a primitive, so it is always present.
        this.currentPositionMs = currentPositionMs;
        this.liveEdgePositionMs = liveEdgePositionMs;
        this.windowStartEpochMs = windowStartEpochMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlaybackTimelineSnapshot) {
            PlaybackTimelineSnapshot playbackTimelineSnapshot = (PlaybackTimelineSnapshot) obj;
            if (this.isDynamic == playbackTimelineSnapshot.isDynamic && this.isSeekable == playbackTimelineSnapshot.isSeekable && ObjectsUtil.equal(this.seekableStartPositionMs, playbackTimelineSnapshot.seekableStartPositionMs) && ObjectsUtil.equal(this.seekableEndPositionMs, playbackTimelineSnapshot.seekableEndPositionMs) && this.currentPositionMs == playbackTimelineSnapshot.currentPositionMs && ObjectsUtil.equal(this.liveEdgePositionMs, playbackTimelineSnapshot.liveEdgePositionMs) && ObjectsUtil.equal(this.windowStartEpochMs, playbackTimelineSnapshot.windowStartEpochMs)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: isDynamic true and isSeekable false give 1231 * 31 + 1237 = 39398. Then the
        // seekable start is added and the total is multiplied by 31.
        int hash = (((((this.isDynamic ? 1231 : 1237) * 31) + (this.isSeekable ? 1231 : 1237)) * 31) + (this.seekableStartPositionMs == null ? 0 : this.seekableStartPositionMs.hashCode())) * 31;
        Long seekableEnd = this.seekableEndPositionMs;
        int seekableEndHash = seekableEnd == null ? 0 : seekableEnd.hashCode();
        long current = this.currentPositionMs;
        // The current position is folded as its high 32 bits XOR its low 32 bits, matching
        // Long.hashCode.
        int hash2 = (((hash + seekableEndHash) * 31) + ((int) (current ^ (current >>> 32)))) * 31;
        Long liveEdge = this.liveEdgePositionMs;
        int hash3 = hash2 + (liveEdge == null ? 0 : liveEdge.hashCode());
        Long windowStart = this.windowStartEpochMs;
        // windowStartEpochMs is added last, with no trailing multiplication.
        return (hash3 * 31) + (windowStart != null ? windowStart.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through StringBuilder.append(Object).
        StringBuilder sb = new StringBuilder("PlaybackTimelineSnapshot(isDynamic=");
        sb.append(this.isDynamic);
        sb.append(", isSeekable=");
        sb.append(this.isSeekable);
        sb.append(", seekableStartPositionMs=");
        sb.append(this.seekableStartPositionMs);
        sb.append(", seekableEndPositionMs=");
        sb.append(this.seekableEndPositionMs);
        sb.append(", currentPositionMs=");
        sb.append(this.currentPositionMs);
        sb.append(", liveEdgePositionMs=");
        sb.append(this.liveEdgePositionMs);
        sb.append(", windowStartEpochMs=");
        sb.append(this.windowStartEpochMs);
        sb.append(")");
        return sb.toString();
    }
}
