/*
 * Names the two playback engines: Media3 and libVLC.
 */
package unnamed;

/** The engine behind a PlayerBridge, as the libVLC engine reports it. */
public enum EngineType {
    MEDIA3,
    LIBVLC
}
