/*
 * A data-free Action; the private constructor leaves INSTANCE its only value.
 */
package unnamed;

/** Opens the playback buffer choice. */
public final class OpenBufferPicker implements Action {
    public static final OpenBufferPicker INSTANCE = new OpenBufferPicker();

    private OpenBufferPicker() {
    }
}
