/*
 * Turns a seek key into a signed step, then clamps the resulting target to the timeline's allowed
 * range and its live edge.
 */
package unnamed;

/** Rules for the remote-key actions that seek in the playing programme. */
public final class PlayerActions {
    /** How far one seek key press moves. */
    public static final long SEEK_STEP_MS = 10_000L;

    private PlayerActions() {
    }

    /** The seek distance of action, or null when it is not a seek. */
    public static Long seekOffset(RemoteAction action) {
        if (action == RemoteAction.SEEK_BACKWARD) {
            return -SEEK_STEP_MS;
        }
        if (action == RemoteAction.SEEK_FORWARD) {
            return SEEK_STEP_MS;
        }
        return null;
    }

    /**
     * Where a seek action lands in timeline, kept inside the allowed window and not past the live
     * edge. Null when the action is not a seek, nothing can be sought, or (with requireMove) the
     * position would not change.
     */
    public static Long seekTarget(RemoteAction action, PlaybackTimelineState timeline, boolean requireMove) {
        Long offset = seekOffset(action);
        if (offset == null || timeline == null || !timeline.canSeek) {
            return null;
        }
        long current = timeline.currentPositionMs;
        // For example, current 50_000 moving forward gives 60_000. With an allowed end of 70_000
        // and a live edge of 55_000, the smaller live edge becomes the end and the target is
        // 55_000.
        long target = current + offset;
        Long end = timeline.allowedEndPositionMs;
        Long live = timeline.liveEdgePositionMs;
        if (live != null && (end == null || live < end)) {
            end = live;
        }
        if (end != null && target > end) {
            target = end;
        }
        // The start clamp runs after the end clamp, so if start exceeds end the target ends up at
        // start. Seeking back from 5_000 with start 0 lands on 0.
        Long start = timeline.allowedStartPositionMs;
        if (start != null && target < start) {
            target = start;
        }
        // A second back press at 0 clamps to 0 again, and with requireMove that is reported as
        // null.
        if (requireMove && target == current) {
            return null;
        }
        return target;
    }
}
