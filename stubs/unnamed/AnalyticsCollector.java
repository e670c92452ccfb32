// Stand-in for Media3's DefaultAnalyticsCollector, as the renamed build calls it.
package unnamed;

public interface AnalyticsCollector {
    AnalyticsTime currentEventTime();

    void sendEvent(AnalyticsTime eventTime, int eventFlag, Object event);
}
