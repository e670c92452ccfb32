/*
 * The no-argument invoke forwards the add-source click and the one-argument invoke answers the
 * preload question; neither reads kind.
 */
package unnamed;

/**
 * Two small jobs of a PlaybackLayout. Kind 0 hands the add-source button on to the layout's
 * listener; kind 1 tells whether a channel may be preloaded (anything but a blocked channel).
 */
public final class SwitchDelegateHolder implements Job, ActionCallback {
    public final PlaybackLayout layout;
    public final int kind;

    public SwitchDelegateHolder(PlaybackLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Action listener = layout.addSourceListener;
        if (listener != null) {
            // With no listener set the click does nothing, but Unit is still returned.
            listener.invoke();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        PlaylistChannel channel = (PlaylistChannel) value;
        // A channel may be preloaded unless its render target, resolved with the layout's
        // hardware-decode setting, is BLOCKED; the boolean is returned boxed.
        return ExoPlayerFactory.resolveRenderTarget(channel, layout.hardwareDecode).outputKind != VideoOutputKind.BLOCKED;
    }
}
