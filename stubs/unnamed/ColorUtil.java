// Stand-in for androidx.core's ColorUtils, as the renamed build calls it; hands on to the served class.
package unnamed;

import androidx.core.graphics.ColorUtils;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** The foreground colour drawn over the background one. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
