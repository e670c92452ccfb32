/*
 * Lists the four screen areas that can receive remote key input.
 */
package unnamed;

/** Which part of the screen takes remote keys (see PlaylistUtils.resolveDestination). */
public enum PlaybackDestination {
    SETTINGS, PROGRAMME_GUIDE, MENU, PLAYBACK
}
