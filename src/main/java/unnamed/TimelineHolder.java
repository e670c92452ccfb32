/*
 * Pairs a timeline snapshot with its slot in two final fields, so the two travel together.
 */
package unnamed;

/** The seekable window of a slot's engine, with the slot it belongs to. */
public final class TimelineHolder {
    public final PlaybackTimelineSnapshot timeline;
    public final PlayerSlot slot;

    public TimelineHolder(PlaybackTimelineSnapshot timeline, PlayerSlot slot) {
        this.timeline = timeline;
        this.slot = slot;
    }
}
