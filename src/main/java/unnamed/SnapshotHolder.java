/*
 * Bundles, immutably, everything the playback overlay is rebuilt from into one object that is
 * handed over at once.
 */
package unnamed;

import java.util.List;

/**
 * What the playback overlay is rebuilt from: the timeline, the programme rows it can list, and
 * the focused channel and programme (with its start and flags) that become the overlay selection.
 */
public final class SnapshotHolder {
    public final PlaybackTimelineState timeline;
    public final List items;
    public final PlaylistChannel focusChannel;
    public final GuideProgramme focusProgramme;
    /**
     * Boxed, so it may be null; focusFlags 0 marks the case without a focused programme.
     */
    public final Long focusStart;
    /** 1 when the focused programme is airing now, 2 when it is over, 0 without one. */
    public final int focusFlags;
    public final Object selection;

    public SnapshotHolder(PlaybackTimelineState timeline, List items, PlaylistChannel focusChannel,
            GuideProgramme focusProgramme, Long focusStart, int focusFlags, Object selection) {
        this.timeline = timeline;
        this.items = items;
        this.focusChannel = focusChannel;
        this.focusProgramme = focusProgramme;
        this.focusStart = focusStart;
        this.focusFlags = focusFlags;
        this.selection = selection;
    }
}
