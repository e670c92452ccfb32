package unnamed;

/**
 * Posts one analytics event carrying callback: kind 0 sends event 1032 with an AnalyticsEventTask,
 * other kinds send 1031 with an AnalyticsEventCall.
 */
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

        switch (kind) {
            case 0:
                ListenerTarget communicator = (ListenerTarget) holder.target;
                String deviceInfo = BundleKeys.DEVICE_INFO;
                // Assumes holder.target is a PlayerHost. Any other type throws ClassCastException.
                AnalyticsDispatcher analytics = ((PlayerHost) communicator).core.analytics;
                EventStamp eventTime = analytics.currentEventTime();
                analytics.sendEvent(eventTime, 1032, new AnalyticsEventTask(eventTime, callback, 6));
                break;
            default:
                ListenerTarget communicator2 = (ListenerTarget) holder.target;
                String deviceInfo2 = BundleKeys.DEVICE_INFO;
                AnalyticsDispatcher analytics2 = ((PlayerHost) communicator2).core.analytics;
                EventStamp eventTime2 = analytics2.currentEventTime();
                analytics2.sendEvent(eventTime2, 1031, new AnalyticsEventCall(eventTime2, callback, 18));
                break;
        }
    }

}
