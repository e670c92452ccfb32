/*
 * Declares the single call that steps back out of a settings page.
 */
package unnamed;

/** Leaves the current settings page; with closeAtRoot the settings close when there is no page to go back to. */
public interface SettingsNavigator {
    void navigateBack(boolean closeAtRoot);
}
