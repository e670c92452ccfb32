/*
 * One listener per overlay button, each fixed to its own kind index. A click reads the overlay's
 * callback at that moment, so a callback set after the listener is created still takes effect.
 */
package unnamed;

import android.view.View;

/** A button of the playback overlay's action row, by kind in row order of OverlayAction's handlers. */
public final class OverlayClickListener implements View.OnClickListener {
    /**
     * kind indexes this array: 0 is FAVORITE and 8 is SUBTITLE. A kind outside 0..8 throws
     * ArrayIndexOutOfBoundsException on click.
     */
    private static final OverlayAction[] ACTIONS = {OverlayAction.FAVORITE, OverlayAction.HIDE_CHANNEL,
            OverlayAction.ASPECT_RATIO, OverlayAction.FEEDBACK, OverlayAction.MEDIA_INFO, OverlayAction.RETURN_TO_LIVE,
            OverlayAction.VARIANT, OverlayAction.AUDIO, OverlayAction.SUBTITLE};

    public final PlaybackOverlayView overlay;
    public final int kind;

    public OverlayClickListener(PlaybackOverlayView overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActionCallback callback = overlay.onActionClicked;
        // With no callback set, clicks are ignored.
        if (callback != null) {
            callback.invoke(ACTIONS[kind]);
        }
    }
}
