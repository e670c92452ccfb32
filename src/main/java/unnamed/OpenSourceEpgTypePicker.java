/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Opens the picker of the source form's EPG type. */
public final class OpenSourceEpgTypePicker implements Action {
    public static final OpenSourceEpgTypePicker INSTANCE = new OpenSourceEpgTypePicker();

    private OpenSourceEpgTypePicker() {
    }
}
