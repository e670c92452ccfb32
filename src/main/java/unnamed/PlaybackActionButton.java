package unnamed;

public final class PlaybackActionButton {
}
