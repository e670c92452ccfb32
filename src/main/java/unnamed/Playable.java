/*
 * Playback event listener that can also be started, stopped and disposed.
 */
package unnamed;

public interface Playable extends PlaybackEventListener {
    void dispose();

    void start();

    void stop();
}
