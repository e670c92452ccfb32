/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Opens the playback start choice. */
public final class OpenPlaybackOpenPicker implements Action {
    public static final OpenPlaybackOpenPicker INSTANCE = new OpenPlaybackOpenPicker();

    private OpenPlaybackOpenPicker() {
    }
}
