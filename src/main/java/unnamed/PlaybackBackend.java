/*
 * Names the two player engines that playback can run on.
 */
package unnamed;

public enum PlaybackBackend {
    MEDIA3, VLC
}
