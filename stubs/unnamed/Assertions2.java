// Stand-in for the throwing assertion helpers that the shrunk build shared between its libraries.
package unnamed;

import android.net.Uri;

public final class Assertions2 {
    private Assertions2() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable state");
    }

    public static void unexpected() {
        throw new IllegalStateException("Unexpected element");
    }

    public static void illegalState(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    public static void reportUnsupported(Uri uri, String message) {
        throw new IllegalArgumentException(message + uri);
    }
}
