/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Opens the playback resume choice. */
public final class OpenPlaybackResumePicker implements Action {
    public static final OpenPlaybackResumePicker INSTANCE = new OpenPlaybackResumePicker();

    private OpenPlaybackResumePicker() {
    }
}
