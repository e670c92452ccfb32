package unnamed;

/** A channel switch in progress: its request id, the channel asked for, the one actually resolved, the one before, and when it started. */
public final class SelectionState {
    public final long requestId;
    public final PlaylistChannel requestedChannel;
    public final PlaylistChannel resolvedChannel;
    public final PlaylistChannel previousChannel;
    public final long startedAtMs;

    public SelectionState(long requestId, PlaylistChannel requestedChannel, PlaylistChannel resolvedChannel,
            PlaylistChannel previousChannel, long startedAtMs) {
        this.requestId = requestId;
        this.requestedChannel = requestedChannel;
        this.resolvedChannel = resolvedChannel;
        this.previousChannel = previousChannel;
        this.startedAtMs = startedAtMs;
    }
}
