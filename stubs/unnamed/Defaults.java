// Stand-in for Coil's DefaultRequestOptions() default instance.
package unnamed;

import android.graphics.Bitmap;

public final class Defaults {
    // The loader runs its own fetch thread and posts results to the main thread, so no dispatchers are set.
    public static final RequestDefaults defaults = new RequestDefaults(null, null, null, null,
            SessionFactory.instance, AlarmPrecision.AUTOMATIC, Bitmap.Config.ARGB_8888, true,
            CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED);

    private Defaults() {
    }
}
