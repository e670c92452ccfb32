/*
 * The kind is fixed when the runnable is built and the target is cast to the type that kind
 * expects. For the clock, each run re-posts itself, so the ticking goes on for as long as
 * scheduleNextTick keeps posting.
 */
package unnamed;

import java.time.ZonedDateTime;

/**
 * Posted view work, chosen by kind. Kind 8 is the digital clock's tick: it reads the time, redraws
 * and posts the next tick.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                DigitalClockView clock = (DigitalClockView) target;
                // The provider's ZonedDateTime is turned into the clock's text in its current
                // timeFormat, and invalidate then makes the next draw show it.
                clock.time = NetworkUtils.formatTime((ZonedDateTime) clock.timeProvider.invoke(), clock.timeFormat);
                clock.invalidate();
                clock.scheduleNextTick();
                return;
            }
            default:
                // Any kind without a case throws when it runs, not when it is built.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
