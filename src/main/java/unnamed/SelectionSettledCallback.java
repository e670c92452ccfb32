package unnamed;

/** Told when a tracked channel switch settles: its request id, the channel, and how it ended. */
public interface SelectionSettledCallback {
    void invoke(long requestId, PlaylistChannel channel, CommitStatus status);
}
