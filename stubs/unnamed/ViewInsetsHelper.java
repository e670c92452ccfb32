// Stand-in for androidx.core's ViewCompat.getRootWindowInsets: the platform view's root insets,
// wrapped in the project's WindowInsetsCompat.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    /** The insets of the window the view is attached to, or null when it is not attached. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        // Calls the API 23 method directly; ViewCompat returns null below API 23.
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
