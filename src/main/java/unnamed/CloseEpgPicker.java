/*
 * Stateless singleton action. All uses share INSTANCE, so identity comparison is enough.
 */
package unnamed;

/** Closes an EPG config picker, back to the config form. */
public final class CloseEpgPicker implements Action {
    public static final CloseEpgPicker INSTANCE = new CloseEpgPicker();

    private CloseEpgPicker() {
    }
}
