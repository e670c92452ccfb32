/*
 * Passes through to Window.setDecorFitsSystemWindows, which requires API level 30 or higher.
 */
package unnamed;

import android.view.Window;

public abstract class WindowInsets2 {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
