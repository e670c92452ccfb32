/*
 * A data-free Action; the private constructor leaves INSTANCE its only value.
 */
package unnamed;

/** Opens the EPG config refresh interval choice. */
public final class OpenEpgPagePicker implements Action {
    public static final OpenEpgPagePicker INSTANCE = new OpenEpgPagePicker();

    private OpenEpgPagePicker() {
    }
}
