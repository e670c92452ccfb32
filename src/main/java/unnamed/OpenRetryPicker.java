/*
 * A data-free Action; INSTANCE is its only value, compared by identity.
 */
package unnamed;

/** Opens the playback retry choice. */
public final class OpenRetryPicker implements Action {
    public static final OpenRetryPicker INSTANCE = new OpenRetryPicker();

    private OpenRetryPicker() {
    }
}
