/*
 * Wraps a timeline and post-processes what the delegate fills in. Each getter first lets the
 * parent class fill the window or period, then overwrites a single field according to the fixed
 * mode.
 */
package unnamed;

/**
 * Forwarding timeline whose {@code mode} picks the override: modes 0 and 1 mark windows and periods
 * as placeholders, any other mode clears period durations.
 */
public final class ClippedTimeline extends ForwardingTimeline {

    /**
     * Set once at construction, so every window and period lookup through this instance takes the
     * same branch.
     */
    public final int mode;

    public ClippedTimeline(Timeline timeline, int mode) {
        super(timeline);
        this.mode = mode;
    }

    @Override
    public Window2 getWindow(
            int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        // Only modes 0 and 1 change the window; mode 2 and every other mode return the delegate's
        // window untouched.
        switch (mode) {
            case 0 -> {
                super.getWindow(windowIndex, window, defaultPositionProjectionUs);
                // Written after the delegate has filled the window, so it overrides whatever
                // placeholder value the wrapped timeline set.
                window.isPlaceholder = true;
                return window;
            }
            case 1 -> {
                super.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.isPlaceholder = true;
                return window;
            }
            case 2 -> {
                return super.getWindow(windowIndex, window, defaultPositionProjectionUs);
            }
            default -> {
            }
        }
        return super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final WindowInfo getPeriod(int periodIndex, WindowInfo period, boolean setIds) {
        // Mode 2 leaves windows untouched but still falls into the default branch here, so its
        // periods lose their duration.
        switch (mode) {
            case 0 -> {
                super.getPeriod(periodIndex, period, setIds);
                period.isPlaceholder = true;
                return period;
            }
            case 1 -> {
                super.getPeriod(periodIndex, period, setIds);
                period.isPlaceholder = true;
                return period;
            }
            default -> {
                super.getPeriod(periodIndex, period, /* setIds= */ setIds);
                // Set after the delegate call, so the wrapped timeline's duration is replaced. For
                // example, a delegate duration of 5000000 becomes 0.
                period.durationUs = 0;
                return period;
            }
        }
    }

}
