package unnamed;

public final class LivePlaybackController {
}
