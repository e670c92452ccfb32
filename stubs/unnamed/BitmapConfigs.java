// Stand-in for Coil's Bitmap.Config helpers, as the renamed build calls them.
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapConfigs {
    private BitmapConfigs() {
    }

    /** HARDWARE exists from API 26; below it no config is a hardware one. */
    public static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
