/*
 * Receives playback events plus start, stop and end callbacks, and holds a shared factory.
 */
package unnamed;

public interface Listener {
    MediaComponentFactory FACTORY = new MediaComponentFactory(23);

    void onEvent(PlaybackEvent playbackEvent);

    void onStart();

    void onStop();

    void onEnd();
}
