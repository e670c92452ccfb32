/*
 * Returns the selectedProgramme field as it is, with no lookup; a null timeline throws
 * NullPointerException.
 */
package unnamed;

/** Reads on a playback timeline. */
public final class TimelineUtils {
    private TimelineUtils() {
    }

    /** The programme the timeline is playing back, or null while it is live. */
    public static ProgrammeEntry findCurrent(PlaybackTimelineState timeline) {
        return timeline.selectedProgramme;
    }
}
