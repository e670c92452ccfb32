/*
 * Two timeline modes: following the live edge, or catch-up playback.
 */
package unnamed;

/** Whether the timeline follows the live edge or plays a past programme. */
public enum PlaybackMode {
    LIVE,
    CATCHUP
}
