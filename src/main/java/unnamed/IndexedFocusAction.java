/*
 * Both kinds take the same path: the callback is read from the panel kept by LeftKeyCallback at
 * the moment the key is pressed.
 */
package unnamed;

/**
 * D-pad left on a row of the panel's group list (kind 0) or channel list (kind 1): both ask the panel
 * to bring back its compact rail through onCompactRailRequested, when one is set.
 */
public final class IndexedFocusAction extends LeftKeyCallback {
    public IndexedFocusAction(int kind, ChannelPanelView panel) {
        super(kind, panel);
    }

    @Override
    public Object invoke() {
        // target must be a ChannelPanelView, or this cast throws.
        Callback callback = ((ChannelPanelView) target).onCompactRailRequested;
        if (callback != null) {
            callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
