/*
 * Maps each theme mode to a fixed English label.
 */
package unnamed;

import android.content.Context;

/** How a theme mode is named in the settings nav. */
public final class ThemeModes {
    private ThemeModes() {
    }

    public static String label(ThemeMode mode, Context context) {
        // DARK falls to the default branch, and a null mode throws NullPointerException at the
        // switch.
        switch (mode) {
            case LIGHT:
                return "Light";
            case SYSTEM:
                return "System";
            default:
                return "Dark";
        }
    }
}
