/*
 * Runs one analytics send when posted, reaching the analytics hub through the wrapper's secondary
 * listener and the player behind it. The mode fixed at construction picks the branch: 0 takes the
 * first case, and every other value falls to the default. Each branch computes one event time and
 * passes it both to sendEvent and to the SwitchDelegate that carries the payload, so the event and
 * its delegate share the same stamp. The three fields are final, so a dispatch is built once and
 * can be run again with the same result.
 */
package unnamed;

/**
 * Sends one of two analytics events for a payload, chosen by mode.
 */
public final class VideoCountersDispatch implements Runnable {
    public final int mode;
    public final ContextWrapper2 wrapper;
    public final CounterSnapshot target;

    public VideoCountersDispatch(ContextWrapper2 contextWrapper2, CounterSnapshot payload, int mode) {
        this.mode = mode;
        this.wrapper = contextWrapper2;
        this.target = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        CounterSnapshot payload = this.target;
        ContextWrapper2 contextWrapper2 = this.wrapper;
        switch (currentMode) {
            // Mode 0 sends event 1015, stamped with the reading event time.
            case 0: {
                // The secondary object must be a PlaybackEventListener that is also a
                // PlayerListenerAdapter; any other object makes the casts below throw
                // ClassCastException.
                PlaybackEventListener listener = (PlaybackEventListener) contextWrapper2.secondary;
                String key = BundleKeys.KEY;
                AnalyticsHub analytics = ((PlayerListenerAdapter) listener).player.analytics;
                EventMoment eventTime = analytics.readingEventTime();
                analytics.sendEvent(eventTime, 1015, new SwitchDelegate(eventTime, payload, 21));
                return;
            }
            // Any other mode sends event 1020, stamped for the current period in the queue.
            default: {
                // Waits for any update of the payload that is still in progress.
                synchronized (payload) {
                }
                PlaybackEventListener listener = (PlaybackEventListener) contextWrapper2.secondary;
                String key = BundleKeys.KEY;
                AnalyticsHub analytics = ((PlayerListenerAdapter) listener).player.analytics;
                // The queue's current period is cast to PeriodId before the event time is built
                // for it.
                EventMoment eventTime = analytics.eventTimeFor((PeriodId) analytics.periodQueue.current);
                analytics.sendEvent(eventTime, 1020, new SwitchDelegate(eventTime, payload, 3));
                return;
            }
        }
    }
}
