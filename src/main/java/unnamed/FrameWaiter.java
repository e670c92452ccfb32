/*
 * A job bound to one switch by serial; invoke checks that serial against the layout's current
 * state before it does anything.
 */
package unnamed;

import android.view.View;

/** Commits a switch on the incoming slot's next frame, if the switch with this serial is still the one under way. */
public final class FrameWaiter implements Job {
    public final long serial;
    public final PlayerSlot slot;
    public final PlaybackLayout layout;

    public FrameWaiter(long serial, PlayerSlot slot, PlaybackLayout layout) {
        this.serial = serial;
        this.slot = slot;
        this.layout = layout;
    }

    @Override
    public Object invoke() {
        PlaybackLayout layout = this.layout;
        Long selectionSerial = slot.selectionSerial;
        ChannelSwitchProgress state = layout.playbackState;
        // If the slot is no longer primary, or either the slot's selection serial or the layout's
        // progress serial differs from this one, nothing changes and Unit is still returned.
        if (layout.primarySlot == slot && selectionSerial != null && selectionSerial == serial && state != null
                && state.serial == serial) {
            View view = slot.videoView();
            if (view != null) {
                // Raises the incoming video above its sibling views before the switch is
                // committed.
                view.bringToFront();
            }
            layout.playbackState = state.markPresented(serial);
            layout.commitSwitch(slot, true);
        }
        return UnitValue.INSTANCE;
    }
}
