/*
 * The two callbacks a host implements to open or close its menu.
 */
package unnamed;

/** What ActionDispatcher may ask of the screen that hosts the settings. */
public interface NavigationHost {
    void openMenu();

    void closeMenu();
}
