// Stand-in for Coil's DefaultRequestOptions() default instance.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

public final class Defaults {
    // The loader runs its own fetch thread and posts results to the main thread, so no dispatchers are set.
    public static final RequestDefaults defaults = new RequestDefaults(null, null, null, null,
            SessionFactory.instance, AlarmPrecision.AUTOMATIC, Bitmap.Config.ARGB_8888, true,
            CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED);

    // androidx.vectordrawable's VectorDrawableCompat.DEFAULT_TINT_MODE, merged under this name.
    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;

    private Defaults() {
    }
}
