// Stand-in for a renamed Media3 class: an event queued for an EventProcessor.
package unnamed;

public class PendingEvent {
}
