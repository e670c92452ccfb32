// Stand-in for the app's choice of playback engine as the renamed build names it: the Media3
// (ExoPlayer) path or the libVLC path.
package unnamed;

public enum PlaybackEngine {
    MEDIA3,
    LIBVLC
}
