// Stand-in for small Kotlin collection factories, a Media3 background executor and the remote-key
// helpers that the renamed build folded into one class.
package unnamed;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ArrayListFactory {
    private static Executor backgroundExecutor;

    private ArrayListFactory() {
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }

    public static ArrayList listOf(Object item) {
        ArrayList list = new ArrayList(1);
        list.add(item);
        return list;
    }

    /** One shared daemon thread for short blocking work off the calling thread. */
    public static synchronized Executor executor() {
        if (backgroundExecutor == null) {
            backgroundExecutor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "ExoPlayer:BackgroundExecutor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return backgroundExecutor;
    }

    /** The remote key a key code stands for, or null for other keys. */
    public static RemoteKey toRemoteKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return RemoteKey.LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return RemoteKey.RIGHT;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return RemoteKey.CONFIRM;
            case KeyEvent.KEYCODE_MENU:
                return RemoteKey.MENU;
            default:
                return null;
        }
    }

    public static boolean isMediaKey(int keyCode) {
        return KeyEvent.isMediaSessionKey(keyCode);
    }

    /**
     * The action for a key press: the user's binding, else the key's default. Without a channel
     * playing only the menu and the programme guide can open.
     */
    public static RemoteAction resolveAction(KeyBindings bindings, RemoteKey key, PressType press, boolean hasChannel) {
        Object bound = bindings.actionFor(new KeyPress(key, press));
        RemoteAction action = bound != null ? (RemoteAction) bound : defaultAction(key, press);
        if (!hasChannel && action != RemoteAction.OPEN_MENU && action != RemoteAction.OPEN_PROGRAMME_GUIDE) {
            return RemoteAction.NONE;
        }
        return action;
    }

    /** Defaults: OK and Menu open the menu, a long OK opens the guide, left and right seek. */
    private static RemoteAction defaultAction(RemoteKey key, PressType press) {
        switch (key) {
            case CONFIRM:
                return press == PressType.SINGLE ? RemoteAction.OPEN_MENU
                        : press == PressType.LONG ? RemoteAction.OPEN_PROGRAMME_GUIDE : RemoteAction.NONE;
            case MENU:
                return press == PressType.SINGLE ? RemoteAction.OPEN_MENU : RemoteAction.NONE;
            case LEFT:
                return press == PressType.SINGLE ? RemoteAction.SEEK_BACKWARD : RemoteAction.NONE;
            case RIGHT:
                return press == PressType.SINGLE ? RemoteAction.SEEK_FORWARD : RemoteAction.NONE;
            default:
                return RemoteAction.NONE;
        }
    }
}
