/*
 * Reports which HDR types the activity's display supports, choosing the query by API level, and
 * sets the surface lifecycle of a SurfaceView.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.SurfaceView;

import java.util.Set;

import xyz.nb9.xptv.MainActivity;

public abstract class DisplayHdrSupport
{
    public static final DisplayHdrInfo queryHdrSupport(MainActivity activity) {
        final Display display;
        // Below API 30 the default display comes from DisplayManager.
        if (Build.VERSION.SDK_INT >= 30) display = activity.getDisplay();
        else display = activity.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);

        // The set stays empty with no display, below API 24, or when the capabilities or their
        // type array are null.
        Set<Integer> types = ExcludeFilter.EMPTY;
        Set set0 = null;

        if ((display != null)) {
            if (Build.VERSION.SDK_INT >= 34) {
                types = ArrayUtils.toSet(display.getMode().getSupportedHdrTypes());
            } else if (Build.VERSION.SDK_INT >= 24) {
                Display.HdrCapabilities hdrCaps = display.getHdrCapabilities();
                if (hdrCaps != null) {
                    int[] hdrTypes = hdrCaps.getSupportedHdrTypes();
                    if (hdrTypes != null) {
                        set0 = ArrayUtils.toSet(hdrTypes);
                    }
                }
                if (set0 != null)
                    types = set0;
            }
        }
        // 2 and 3 are Display.HDR_TYPE_HDR10 and HDR_TYPE_HLG.
        return new DisplayHdrInfo(
                types,
                types.contains(2),
                types.contains(3));
    }

    public static void configureSurface(SurfaceView view) {
        // 2 is SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT, which keeps the surface while the
        // view is attached rather than only while it is visible.
        view.setSurfaceLifecycle(2);
    }

}
