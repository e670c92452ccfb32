/*
 * Lets one row event run as a Runnable, a Kotlin Function0 or a RightKeyAction, and all three
 * paths lead into fire(). fire reads the adapter's callback field when the event happens, so
 * changes to the adapter's fields take effect. It always passes the channel that was captured at
 * construction.
 */
package unnamed;

/**
 * One row's event in the channel list, handed to the adapter's callback with the row's channel:
 * kind 0 a click (onItemClick), 1 focus gained (onItemFocus), 2 D-pad right or long press (the
 * adapter's owner, which asks for the channel preview). A missing callback drops the event.
 */
public final class ItemCallback implements RightKeyAction, Runnable, kotlin.jvm.functions.Function0<Object> {
    public final SearchResultsAdapter adapter;
    public final PlaylistChannel channel;
    public final int kind;

    public ItemCallback(SearchResultsAdapter adapter, PlaylistChannel channel, int kind) {
        this.adapter = adapter;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        fire();
    }

    @Override
    public Object invoke() {
        fire();
        // Answers Unit whatever the callback returned.
        return kotlin.Unit.INSTANCE;
    }

    public void fire() {
        IndexedAction target;
        switch (kind) {
            case 0:
                target = adapter.onItemClick;
                break;
            case 1:
                target = adapter.onItemFocus;
                break;
            // Kind 2, and any kind other than 0 or 1, goes to owner.
            default:
                target = adapter.owner;
                break;
        }
        if (target != null) {
            target.invoke(channel);
        }
    }
}
