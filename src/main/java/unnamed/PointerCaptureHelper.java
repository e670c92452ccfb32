/*
 * Forwards a pointer capture change straight to the window callback's onPointerCaptureChanged.
 */
package unnamed;

import android.view.Window;

public abstract class PointerCaptureHelper {
    public static void setPointerCapture(Window.Callback callback, boolean b) {
        callback.onPointerCaptureChanged(b);
    }
}
