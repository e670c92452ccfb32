/*
 * Tracks one press at a time: pendingKey, callbacks posted on view for long press and repeat, and
 * one waiting single press. Every cancel first removes the posted callback from view and then
 * clears its field, so a timer that was taken back cannot fire later.
 */
package unnamed;

import android.view.View;

/**
 * Turns playback key presses into SINGLE, DOUBLE and LONG events. MainActivity drives it from
 * dispatchKeyEvent: a held key arms longPressRunnable, a release within 300 ms of the previous
 * release of the same key makes a double press, and otherwise singleTapRunnable sends the single
 * press after 300 ms.
 */
public final class LongPressHandler {
    public final View view;
    public final UiActionCallback callback;
    public final long longPressDelay;
    /** heldKey is the key whose down armed the timer; longPressedKey is set once that timer fired. */
    public final CacheFiles pressState;
    public RemoteKey pendingKey;
    public ListItem longPressRunnable;
    public Runnable repeatRunnable;
    public PendingPlaybackPress lastPress;
    public SingleTapRunnable singleTapRunnable;

    public LongPressHandler(View view, UiActionCallback callback, long longPressDelay) {
        this.view = view;
        this.callback = callback;
        this.longPressDelay = longPressDelay;
        this.pressState = new CacheFiles();
    }

    public ControllerEvent createEvent(RemoteKey key, PressType pressType) {
        return new ControllerEvent(key, pressType);
    }

    /** Drops a waiting single press without sending it. */
    public void cancelPendingTap() {
        // Reads the field into a local first so the removal and the null check act on the same
        // object.
        SingleTapRunnable tap = singleTapRunnable;
        if (tap != null) {
            view.removeCallbacks(tap);
        }
        singleTapRunnable = null;
        lastPress = null;
    }

    /** Forgets every press in progress: the held key, its timers and a waiting single press. */
    public void reset() {
        // Cancelling the tap first also clears lastPress, so no timer and no remembered press
        // survive a reset.
        cancelPendingTap();
        pendingKey = null;
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        longPressRunnable = null;
        if (repeatRunnable != null) {
            view.removeCallbacks(repeatRunnable);
        }
        repeatRunnable = null;
        pressState.heldKey = null;
        pressState.longPressedKey = null;
    }

    /** The single-press timer ran out: the waiting press is sent as SINGLE. */
    public void fireSingleTap() {
        PendingPlaybackPress press = lastPress;
        // Fields are cleared before the callback runs, so a press started inside the callback is
        // not wiped afterwards.
        singleTapRunnable = null;
        lastPress = null;
        if (press != null) {
            callback.invoke(createEvent(press.key, PressType.SINGLE));
        }
    }

    /**
     * The long-press timer ran out while key is still held: it is marked so that its release
     * sends no tap, and a LONG event goes out.
     */
    public void fireLongPress(RemoteKey key) {
        longPressRunnable = null;
        // A timer that outlived its press does nothing: if the key was released, or another key is
        // now held or pending, no LONG event goes out. Keys are compared by identity.
        if (pressState.heldKey != key || pendingKey != key) {
            return;
        }
        pressState.longPressedKey = key;
        cancelPendingTap();
        callback.invoke(createEvent(key, PressType.LONG));
    }
}
