package unnamed;

public final class AudioTrackSelection {
}
