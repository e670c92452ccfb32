// Stand-in for a renamed source of one event for the subscriptions.
package unnamed;

public final class EventSource {
    public final Object event;

    public EventSource(Object event) {
        this.event = event;
    }
}
