/*
 * invoke cleans up after one swap, using the slots and layout captured at construction.
 */
package unnamed;

/** After the crossfade frame is drawn: the outgoing slot is recycled and preloads are planned again. */
public final class SwapTask {
    public final PlayerSlot outgoing;
    public final PlaybackLayout layout;
    public final PlayerSlot incoming;

    public SwapTask(PlayerSlot outgoing, PlaybackLayout layout, PlayerSlot incoming) {
        this.outgoing = outgoing;
        this.layout = layout;
        this.incoming = incoming;
    }

    public void invoke() {
        PlaybackLayout layout = this.layout;
        PlayerSlot outgoing = this.outgoing;
        // The outgoing slot is recycled only if it is now neither the active nor the primary slot,
        // so a slot reused in the meantime survives. Preloads are re-planned in every case.
        if (outgoing != null && outgoing != layout.activeSlot && outgoing != layout.primarySlot) {
            PlayerSlot.recycle(outgoing);
        }
        layout.planPreloads(layout.channelOrder, false);
    }
}
