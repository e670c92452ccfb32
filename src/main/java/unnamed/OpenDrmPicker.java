/*
 * A data-free Action; INSTANCE is its only value, compared by identity.
 */
package unnamed;

/** Opens the DRM choice. */
public final class OpenDrmPicker implements Action {
    public static final OpenDrmPicker INSTANCE = new OpenDrmPicker();

    private OpenDrmPicker() {
    }
}
