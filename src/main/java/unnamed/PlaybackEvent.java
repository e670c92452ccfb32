package unnamed;

public final class PlaybackEvent {
}
