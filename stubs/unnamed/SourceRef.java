// Stand-in for a renamed reference to an HLS source and its playlist tracker.
package unnamed;

public final class SourceRef {
    public final Object tracker;

    public SourceRef(Object tracker) {
        this.tracker = tracker;
    }
}
