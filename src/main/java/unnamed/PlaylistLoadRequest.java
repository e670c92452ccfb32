package unnamed;

public final class PlaylistLoadRequest {
}
