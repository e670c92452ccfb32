package unnamed;

public final class PlaybackSnapshot {
}
