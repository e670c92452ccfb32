// Stand-in for a renamed subscription: its filter and sink.
package unnamed;

public final class Subscription {
    public final EventFilter filter;
    public final OutcomeSink sink;

    public Subscription(EventFilter filter, OutcomeSink sink) {
        this.filter = filter;
        this.sink = sink;
    }
}
