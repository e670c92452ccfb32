// Stand-in for AndroidX ViewCompat.dispatchUnhandledKeyEventBeforeCallback, as the renamed build calls it.
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyHelper {
    private UnhandledKeyHelper() {
    }

    /**
     * From SDK 28 the platform dispatches unhandled keys itself. Below it only listeners added
     * through the view tag would answer, and the app adds none, so the key goes on unhandled.
     */
    public static boolean dispatchToListeners(View root, KeyEvent event) {
        return false;
    }
}
