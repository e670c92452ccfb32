// Stand-in for Media3's Timeline, as the renamed build calls it: windows (what the user sees) and
// periods (what the media holds). fromMedia3 reads a served Media3 timeline through it.
package unnamed;

public abstract class Timeline {
    public static final Timeline EMPTY = new EmptyTimeline();

    public abstract int getWindowCount();

    public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract WindowInfo getPeriod(int periodIndex, WindowInfo period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final Window2 getWindow(int windowIndex, Window2 window) {
        return getWindow(windowIndex, window, 0L);
    }

    /** The same lookup for a window passed under its first name; it must be a Window2. */
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return getWindow(windowIndex, (Window2) window, defaultPositionProjectionUs);
    }

    public final WindowInfo getPeriod(int periodIndex, WindowInfo period) {
        return getPeriod(periodIndex, period, false);
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /** Repeat modes as Media3's: 0 off, 1 one, 2 all. */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // A repeat mode other than 0, 1 or 2 acts like off in this stub, where Media3's Timeline
        // throws IllegalStateException.
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex + 1;
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // As in getNextWindowIndex, an unknown repeat mode acts like off here rather than throwing
        // as Media3 does.
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getLastWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex - 1;
    }

    public static Timeline fromMedia3(androidx.media3.common.Timeline timeline) {
        return new Media3Timeline(timeline);
    }

    /** A served Media3 timeline read through this class. */
    public static final class Media3Timeline extends Timeline {
        public final androidx.media3.common.Timeline timeline;
        public final androidx.media3.common.Timeline.Window scratchWindow = new androidx.media3.common.Timeline.Window();
        public final androidx.media3.common.Timeline.Period scratchPeriod = new androidx.media3.common.Timeline.Period();

        public Media3Timeline(androidx.media3.common.Timeline timeline) {
            this.timeline = timeline;
        }

        @Override
        public int getWindowCount() {
            return timeline.getWindowCount();
        }

        @Override
        public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
            window.set(timeline.getWindow(windowIndex, scratchWindow, defaultPositionProjectionUs));
            return window;
        }

        @Override
        public int getPeriodCount() {
            return timeline.getPeriodCount();
        }

        @Override
        public WindowInfo getPeriod(int periodIndex, WindowInfo period, boolean setIds) {
            androidx.media3.common.Timeline.Period p = timeline.getPeriod(periodIndex, scratchPeriod, setIds);
            period.set(p.id, p.uid, p.windowIndex, p.durationUs, p.positionInWindowUs);
            period.isPlaceholder = p.isPlaceholder;
            return period;
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return timeline.getIndexOfPeriod(uid);
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return timeline.getUidOfPeriod(periodIndex);
        }

        @Override
        public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
            return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        }

        @Override
        public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
            return timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        }
    }
}
