/*
 * Wraps a timeline so that its period uid equal to periodUid is reported as the shared PLACEHOLDER
 * object and its window uid equal to windowUid as Window2.SINGLE_WINDOW_UID. Lookups by
 * PLACEHOLDER are translated back to the real period uid, so both directions stay consistent.
 */
package unnamed;

import java.util.Objects;

public final class PlaceholderTimeline extends ForwardingTimeline {
    public final Object windowUid;
    public final Object periodUid;

    public static final Object PLACEHOLDER = new Object();

    public PlaceholderTimeline(Timeline timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Comparison is by identity, so only this exact PLACEHOLDER instance is translated; with a
        // null periodUid it is passed through unchanged.
        if (PLACEHOLDER == uid) {
            if (periodUid != null) {
                uid = periodUid;
            }

        }

        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final WindowInfo getPeriod(int index, WindowInfo period, boolean setIds) {
        timeline.getPeriod(index, period, setIds);
        // The uid is swapped only when setIds is true, and only for the period whose uid equals
        // periodUid.
        if (Objects.equals(period.uid, periodUid) && setIds) {

            period.uid = PLACEHOLDER;
        }

        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object obj = timeline.getUidOfPeriod(periodIndex);
        return Objects.equals(obj, periodUid) ? PLACEHOLDER : obj;
    }

    @Override
    public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);

        if (Objects.equals(window.uid, windowUid)) {
            window.uid = Window2.SINGLE_WINDOW_UID;
        }

        return window;
    }
}
