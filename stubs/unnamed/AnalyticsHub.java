// Stand-in for Media3's DefaultAnalyticsCollector as the renamed renderer event dispatchers call it
// (VideoCountersDispatch): each event is stamped with the player's current window and position,
// remembered by its flag, and handed to every listener.
package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsHub implements AnalyticsCollector {
    /** Media3's MediaPeriodQueueTracker: the period playing now and the one being read. */
    public static final class PeriodQueue {
        public Object current;
        public Object reading;
    }

    public final VideoPlayer player;
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    /** The time of the last event of each flag. */
    public final SparseArray<Object> eventTimes = new SparseArray<>();

    public AnalyticsHub(VideoPlayer player) {
        this.player = player;
    }

    public EventMoment readingEventTime() {
        return eventTimeFor((PeriodId) periodQueue.reading);
    }

    /** The period is placed in the player's current window, as Media3 does for a period of it. */
    public EventMoment eventTimeFor(PeriodId periodId) {
        return new EventMoment(SystemClock.elapsedRealtime(), player.getCurrentWindowIndex(), player.getCurrentPosition());
    }

    public void sendEvent(EventMoment eventTime, int eventFlag, Object event) {
        eventTimes.put(eventFlag, eventTime);
        deliver(event);
    }

    @Override
    public AnalyticsTime currentEventTime() {
        // Only the elapsed realtime is stamped, while Media3's EventTime also carries the
        // timeline, window index, period id and playback positions.
        return new AnalyticsTime(SystemClock.elapsedRealtime());
    }

    @Override
    public void sendEvent(AnalyticsTime eventTime, int eventFlag, Object event) {
        eventTimes.put(eventFlag, eventTime);
        deliver(event);
    }

    private void deliver(Object event) {
        if (event instanceof ListenerEvent) {
            for (Object listener : listeners) {
                ((ListenerEvent) event).invoke(listener);
            }
        }
    }
}
