/*
 * Forwards a touch point to the view's drawableHotspotChanged, so drawables such as ripples move
 * their hotspot there.
 */
package unnamed;

import android.view.View;

public abstract class HotspotHelper
{
    public static void setHotspot(final View view, final float n, final float n2) {
        view.drawableHotspotChanged(n, n2);
    }
}
