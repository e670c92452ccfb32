/*
 * Tags which of two playback engines drives a player.
 */
package unnamed;

/** The engine behind a PlayerBridge, as the Media3 engine reports it. */
public enum PlayerType {
    MEDIA3,
    LIBVLC
}
