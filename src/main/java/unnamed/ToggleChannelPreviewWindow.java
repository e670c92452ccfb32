/*
 * A singleton marker for the preview-window setting; it has no state, so the shared INSTANCE
 * serves every row.
 */
package unnamed;

/** Switches the channel preview window. */
public final class ToggleChannelPreviewWindow implements ToggleAction {
    public static final ToggleChannelPreviewWindow INSTANCE = new ToggleChannelPreviewWindow();

    private ToggleChannelPreviewWindow() {
    }
}
