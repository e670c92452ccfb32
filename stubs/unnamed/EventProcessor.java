// Stand-in for a renamed processor of queued events.
package unnamed;

public interface EventProcessor {
    void process(PendingEvent event);
}
