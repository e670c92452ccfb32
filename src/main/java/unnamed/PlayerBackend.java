/*
 * Names the two playback engines a source can ask for.
 */
package unnamed;

/** The playback engine a source asks for: Media3 (ExoPlayer) or libVLC. */
public enum PlayerBackend {
    EXOPLAYER, VLC
}
