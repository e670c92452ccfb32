package unnamed;

public enum PlayerBackend {
    MEDIA3, EXOPLAYER, VLC
}
