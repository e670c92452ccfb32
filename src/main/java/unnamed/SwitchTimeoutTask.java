/*
 * Carries the id of one switch request; run acts only while that request is still the pending one.
 */
package unnamed;

/** Gives up a channel switch that has not committed in time, if it is still the one under way. */
public final class SwitchTimeoutTask implements Runnable {
    public final PlaybackLayout layout;
    public final long requestId;
    public final int kind;

    public SwitchTimeoutTask(PlaybackLayout layout, long requestId, int kind) {
        this.layout = layout;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlaybackLayout layout = this.layout;
        // Clears the layout's timer field only if it still points at this task, so a newer
        // switch's timer is kept.
        if (layout.switchTask == this) {
            layout.switchTask = null;
        }
        SelectionState pending = layout.pendingSwitch;
        if (pending == null || pending.requestId != requestId) {
            return;
        }
        // Reports the resolved channel if there is one, otherwise the channel first asked for.
        PlaylistChannel channel = pending.resolvedChannel != null ? pending.resolvedChannel : pending.requestedChannel;
        layout.reportTiming("switch_timeout", channel, true);
        // Timing is reported before the switch is cancelled, and the listener hears of the cancel
        // only afterwards, with the request id.
        layout.cancelSwitch();
        ActionCallback cancelled = layout.selectionCancelledListener;
        if (cancelled != null) {
            cancelled.invoke(requestId);
        }
    }
}
