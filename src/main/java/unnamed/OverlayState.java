/*
 * An immutable snapshot: each change builds a new instance through the constructor or copy, and
 * value equality over all nine fields lets two snapshots be compared for any change.
 */
package unnamed;

import java.util.Objects;

/**
 * The playback overlay: whether it shows, in which mode, the focused action, the programme
 * timeline with its selection, and a pending seek target with its label.
 */
public final class OverlayState {
    public final boolean visible;
    public final OverlayMode mode;
    public final OverlayAction action;
    public final PlaybackTimelineState timeline;
    public final Object selection;
    public final Object rowFilter;
    public final Long seekTargetMs;
    public final String seekLabel;
    public final Integer focusedIndex;

    public OverlayState(boolean visible, OverlayMode mode, OverlayAction action, PlaybackTimelineState timeline,
            Object selection, Object rowFilter, Long seekTargetMs, String seekLabel, Integer focusedIndex) {
        // getClass() throws a NullPointerException on a null mode, so mode is never null; every
        // other part may be null.
        mode.getClass();
        this.visible = visible;
        this.mode = mode;
        this.action = action;
        this.timeline = timeline;
        this.selection = selection;
        this.rowFilter = rowFilter;
        this.seekTargetMs = seekTargetMs;
        this.seekLabel = seekLabel;
        this.focusedIndex = focusedIndex;
    }

    /** A hidden overlay on its action row, over a live timeline. */
    public OverlayState() {
        // Starts with no focused action, selection, filter, seek or focused index. The timeline is
        // LIVE at position 0 with both flags false.
        this(false, OverlayMode.ACTIONS, null, new PlaybackTimelineState(PlaybackMode.LIVE, null, 0L, null, null, null, false, false),
                null, null, null, null, null);
    }

    /** Every non-null argument replaces that part; the rest is kept (callers' masks only echo which parts they meant). */
    public static OverlayState copy(OverlayState state, OverlayMode mode, Boolean visible, OverlayAction action,
            PlaybackTimelineState timeline, Object selection, Object rowFilter, Long seekTargetMs, String seekLabel, int mask) {
        // A null argument means keep, so copy can never clear a part back to null; build a new
        // OverlayState for that. A boxed false still counts: copy(s, null, false, ...) hides the
        // overlay and keeps the rest of s. focusedIndex is always carried over, and only the full
        // constructor can set it.
        return new OverlayState(visible != null ? visible : state.visible, mode != null ? mode : state.mode,
                action != null ? action : state.action, timeline != null ? timeline : state.timeline,
                selection != null ? selection : state.selection, rowFilter != null ? rowFilter : state.rowFilter,
                seekTargetMs != null ? seekTargetMs : state.seekTargetMs, seekLabel != null ? seekLabel : state.seekLabel,
                state.focusedIndex);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayState)) return false;
        OverlayState s = (OverlayState) o;
        // mode and action are compared by identity and the other parts by equals, so two null
        // selections are equal.
        return visible == s.visible && mode == s.mode && action == s.action && Objects.equals(timeline, s.timeline)
                && Objects.equals(selection, s.selection) && Objects.equals(rowFilter, s.rowFilter)
                && Objects.equals(seekTargetMs, s.seekTargetMs) && Objects.equals(seekLabel, s.seekLabel)
                && Objects.equals(focusedIndex, s.focusedIndex);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine parts equals compares, so equal states always share a hash.
        return Objects.hash(visible, mode, action, timeline, selection, rowFilter, seekTargetMs, seekLabel, focusedIndex);
    }
}
