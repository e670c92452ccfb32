/*
 * A Runnable that, once its posted delay runs out, tells the LongPressHandler that the stored key
 * was held long enough, by calling fireLongPress.
 */
package unnamed;

/** The long-press timer of one held remote key (kind 1), posted by MainActivity.dispatchKeyEvent. */
public final class ListItem implements Runnable {
    public final LongPressHandler handler;
    public final int kind;
    public final RemoteKey key;

    public ListItem(LongPressHandler handler, int kind, RemoteKey key) {
        this.handler = handler;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public void run() {
        handler.fireLongPress(key);
    }
}
