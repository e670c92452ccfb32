/*
 * Turns a timeline state into the overlay's bar texts and progress, and formats millisecond
 * durations as clock text.
 */
package unnamed;

import java.util.Locale;

/** The overlay's time bar for a playback timeline. */
public final class TimelinePresentations {
    private TimelinePresentations() {
    }

    /**
     * The bar runs from the allowed start to the live edge (live) or the allowed end (catch-up);
     * the texts are the position and the length, e.g. "12:05" and "1:00:00", the progress is in
     * thousandths. Null when the timeline cannot seek or has no usable span.
     */
    public static PlaybackTimelinePresentation presentationFor(PlaybackTimelineState timeline) {
        if (timeline == null || !timeline.canSeek || timeline.allowedStartPositionMs == null) {
            return null;
        }
        // In live mode the live edge ends the bar. If the live edge is unknown, or in any other
        // mode, the allowed end is used.
        Long endMs = timeline.mode == PlaybackMode.LIVE && timeline.liveEdgePositionMs != null
                ? timeline.liveEdgePositionMs : timeline.allowedEndPositionMs;
        if (endMs == null) {
            return null;
        }
        long start = timeline.allowedStartPositionMs;
        long duration = endMs - start;
        if (duration <= 0L) {
            return null;
        }
        // Clamps the position into the span, so a position before the start shows 00:00 and one
        // past the end shows as full.
        long position = Math.max(0L, Math.min(duration, timeline.currentPositionMs - start));
        // Example: start 0, end 3,600,000 and current 725,000 give progress 201, with texts
        // "12:05" and "1:00:00".
        int progress = (int) (position * 1000L / duration);
        return new PlaybackTimelinePresentation(formatDuration(position), formatDuration(duration), progress);
    }

    public static String formatDuration(long ms) {
        long totalSeconds = ms / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        // Drops the milliseconds. Under an hour the result is MM:SS; from one hour up the hours
        // are unpadded, so 3,723,000 ms gives "1:02:03".
        return hours > 0L ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
