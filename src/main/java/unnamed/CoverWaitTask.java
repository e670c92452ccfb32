/*
 * A queued task clears the cover once the committed slot has drawn. It acts only if the layout
 * still waits on this exact request and slot, and otherwise does nothing.
 */
package unnamed;

/** Takes the frame snapshot off the screen once the committed slot has drawn, if that cover is still the one waiting. */
public final class CoverWaitTask implements Runnable {
    public final long requestId;
    public final PlayerSlot slot;
    public final PlaybackLayout layout;

    public CoverWaitTask(long requestId, PlayerSlot slot, PlaybackLayout layout) {
        this.requestId = requestId;
        this.slot = slot;
        this.layout = layout;
    }

    @Override
    public void run() {
        PlaybackLayout layout = this.layout;
        Long waiting = layout.coverRequestId;
        // A newer request or another slot makes this task stale.
        if (waiting == null || waiting != requestId || layout.coverSlot != slot) {
            return;
        }
        // Both fields are cleared before the poster goes, so a second run of this task finds null
        // and returns.
        layout.coverRequestId = null;
        layout.coverSlot = null;
        Analytics.logWithExtra("surface_cover_released", slot.channel, new Pair2("requestId", String.valueOf(requestId)));
        layout.clearPoster();
        layout.posterController.updateVisibility();
    }
}
