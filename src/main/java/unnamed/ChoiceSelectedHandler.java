/*
 * On a pick, saves and clears the overlay's pending callback, hides the popup, refreshes the
 * overlay's visibility, and then passes the value on.
 */
package unnamed;

/** A row of the overlay's choice popup was picked (kind 13): the popup closes and the pending picker callback gets the row's value. */
public final class ChoiceSelectedHandler implements ActionCallback {
    public final int kind;
    public final PlaybackOverlayView overlay;

    public ChoiceSelectedHandler(int kind, PlaybackOverlayView overlay) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public Object invoke(Object value) {
        PlaybackOverlayView overlay = this.overlay;
        ActionCallback pending = overlay.choiceCallback;
        // The callback is cleared before it is called. A callback that opens another picker
        // therefore keeps its new one, and a repeated pick finds null and cannot fire the old
        // callback twice.
        overlay.choiceCallback = null;
        overlay.choicePopup.hide();
        overlay.updateVisibility();
        if (pending != null) {
            pending.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
