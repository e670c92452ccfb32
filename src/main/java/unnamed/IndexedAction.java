/*
 * Sends one channel-menu event to the matching callback field on ChannelPanelView, chosen by kind
 * each time invoke runs. The field is read when the event fires, so a callback set or replaced
 * after this object was built is still reached. A null callback drops the event.
 */
package unnamed;

/**
 * The channel menu's list and panel events, by kind, handed to the menu's callbacks: 0 a
 * source row, 1 a preview card action, 2 a rail tab, 3 a group click, 4 a group focus, 5 a
 * channel's preview request (long press), 6 a channel click, 7 a channel focus.
 */
public final class IndexedAction implements ActionCallback {
    public final int kind;
    public final ChannelPanelView panel;

    public IndexedAction(int kind, ChannelPanelView panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public Object invoke(Object value) {
        ChannelPanelView panel = this.panel;
        ActionCallback target;
        switch (kind) {
            case 0:
                target = panel.onSourceClicked;
                break;
            case 1:
                target = panel.onPreviewActionClicked;
                break;
            case 2:
                target = panel.onRailItemClicked;
                break;
            case 3:
                target = panel.onGroupClicked;
                break;
            case 4:
                target = panel.onGroupFocused;
                break;
            case 5:
                target = panel.onChannelPreviewRequested;
                break;
            case 6:
                target = panel.onChannelClicked;
                break;
            // Kind 7, and any kind outside 0 to 7, goes to onChannelFocused.
            default:
                target = panel.onChannelFocused;
                break;
        }
        if (target != null) {
            target.invoke(value);
        }
        // Always answers Unit, whatever the target returned.
        return kotlin.Unit.INSTANCE;
    }
}
