package unnamed;

public final class SubtitleState {
}
