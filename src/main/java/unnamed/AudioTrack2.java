package unnamed;

public final class AudioTrack2 {
}
