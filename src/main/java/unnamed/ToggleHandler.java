/*
 * A singleton that passes a flipped state on to whatever callback sits in onToggled; with no
 * callback installed, the flip is dropped.
 */
package unnamed;

/** The "preload UHD channels" switch of the preload page. */
public final class ToggleHandler implements Action {
    public static final ToggleHandler INSTANCE = new ToggleHandler();

    /** Told the switch's new state when the switch is flipped from a bound toggle (MainViewActions case 22). */
    public ActionCallback onToggled;

    private ToggleHandler() {
    }

    public void onToggle(boolean enabled) {
        // Read once into a local, so a reset to null between the check and the call cannot throw.
        ActionCallback callback = onToggled;
        if (callback != null) {
            callback.invoke(enabled);
        }
    }
}
