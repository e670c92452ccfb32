/*
 * A data-free Action; the private constructor leaves INSTANCE its only value.
 */
package unnamed;

/** Opens the EPG config type choice. */
public final class OpenEpgProviderPicker implements Action {
    public static final OpenEpgProviderPicker INSTANCE = new OpenEpgProviderPicker();

    private OpenEpgProviderPicker() {
    }
}
