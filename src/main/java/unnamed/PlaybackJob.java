/*
 * Callback with one method, invoked to redraw after a timeline update.
 */
package unnamed;

/** Redraws what the player shows once a new timeline snapshot has been taken in. */
public interface PlaybackJob {
    void refresh();
}
