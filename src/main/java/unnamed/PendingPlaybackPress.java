package unnamed;

public final class PendingPlaybackPress {
}
