/*
 * The three side effects a menu interaction can request of the screen.
 */
package unnamed;

/** What a channel-menu interaction asks of the screen beyond the menu's new state. */
public enum MenuEffect {
    CLOSE_MENU, PLAY_CHANNEL, OPEN_SETTINGS
}
