/*
 * Runnable that forwards a stored callback to the player's analytics collector. On run it takes
 * the current event time and sends an IndexedTask that wraps that time and the callback. The kind
 * chosen at construction picks the event id and the task tag.
 */
package unnamed;

public final class EventDispatchRunnable implements Runnable {
    public final CallbackHolder holder;
    public final NullPlaceholder callback;
    public final int kind;

    public EventDispatchRunnable(CallbackHolder holder, NullPlaceholder callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        NullPlaceholder callback = this.callback;
        CallbackHolder holder = this.holder;

        // Kind 0 sends event 1032 with task tag 6, and every other kind sends 1031 with tag 18.
        // Each branch passes the same event time to sendEvent and to the task, so the two agree.
        switch (kind) {
            case 0:
                PlayerListenerAdapter communicator = (PlayerListenerAdapter) holder.target;
                String deviceInfo = BundleKeys.DEVICE_INFO;
                // Assumes holder.target is a PlayerListenerAdapter. Any other type throws ClassCastException.
                AnalyticsCollector analytics = communicator.player.analytics;
                AnalyticsTime eventTime = analytics.currentEventTime();
                analytics.sendEvent(eventTime, 1032, new IndexedTask(eventTime, callback, 6));
                break;
            default:
                PlayerListenerAdapter communicator2 = (PlayerListenerAdapter) holder.target;
                String deviceInfo2 = BundleKeys.DEVICE_INFO;
                AnalyticsCollector analytics2 = communicator2.player.analytics;
                AnalyticsTime eventTime2 = analytics2.currentEventTime();
                analytics2.sendEvent(eventTime2, 1031, new IndexedTask(eventTime2, callback, 18));
                break;
        }
    }

}
