// Stand-in for androidx.core's ViewCompat insets calls (setOnApplyWindowInsetsListener,
// getRootWindowInsets), as the renamed build calls them; the platform view does the work.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }

    /** The insets of the window the view is attached to, or null when it is not attached. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        compat.impl.setRootInsets(compat);
        compat.impl.setRootView(view.getRootView());
        return compat;
    }
}
