package unnamed;

public final class PlaybackState2 {
}
