/*
 * The two results a keymap update can report to its caller.
 */
package unnamed;

/** The outcome of a keymap change: applied, or refused because no key would open the menu. */
public enum KeymapChange {
    APPLIED,
    MENU_KEY_REQUIRED
}
