// Stand-in for AppCompat ResourceManagerInternal's defaults, as the renamed build calls them.
package unnamed;

import android.graphics.PorterDuff;

public final class TintDefaults {
    /** The blend mode of a tint given without one. */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private TintDefaults() {
    }
}
