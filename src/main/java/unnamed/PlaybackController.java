package unnamed;

public final class PlaybackController {
}
