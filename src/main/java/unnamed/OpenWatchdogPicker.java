/*
 * A data-free Action; the private constructor leaves INSTANCE its only value.
 */
package unnamed;

/** Opens the playback watchdog choice. */
public final class OpenWatchdogPicker implements Action {
    public static final OpenWatchdogPicker INSTANCE = new OpenWatchdogPicker();

    private OpenWatchdogPicker() {
    }
}
