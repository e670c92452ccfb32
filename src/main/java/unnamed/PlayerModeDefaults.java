/*
 * Holds the ordinal of PlaybackMode.LIVE as the start mode, so the value changes if that enum is
 * reordered.
 */
package unnamed;

/** The playback mode a new player session starts in (its ordinal): live. */
public final class PlayerModeDefaults {
    public static final int initialMode = PlaybackMode.LIVE.ordinal();

    private PlayerModeDefaults() {
    }
}
