/*
 * Four overlay actions: none, hide, show and refresh.
 */
package unnamed;

public enum OverlayVisibility {
    NONE,
    HIDE,
    SHOW,
    REFRESH;

    OverlayVisibility() {
    }
}
