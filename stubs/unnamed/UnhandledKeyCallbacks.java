// Stand-in for AndroidX ViewCompat's OnUnhandledKeyEventListenerCompat dispatch, as the renamed build calls it.
package unnamed;

public final class UnhandledKeyCallbacks {
    private UnhandledKeyCallbacks() {
    }

    /** The listeners are never registered below SDK 28 in this app, so nothing handles the key. */
    public static boolean dispatch() {
        return false;
    }
}
