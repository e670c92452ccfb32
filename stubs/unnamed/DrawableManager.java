// Stand-in for AppCompat's ResourceManagerInternal, as the renamed build calls it: drawables by id and the shared tint filters.
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.core.content.ContextCompat;

public final class DrawableManager {
    /** Tint filters are shared per colour and mode; six are kept, as in AppCompat. */
    private static final LruCache<String, PorterDuffColorFilter> FILTERS = new LruCache<>(6);

    public Drawable getDrawable(Context context, int resId) {
        // Only loads the drawable; AppCompat's ResourceManagerInternal also applies its built-in
        // tints.
        return ContextCompat.getDrawable(context, resId);
    }

    public static PorterDuffColorFilter colorFilterFor(int color, PorterDuff.Mode mode) {
        String key = color + ":" + mode.name();
        PorterDuffColorFilter filter = FILTERS.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            FILTERS.put(key, filter);
        }
        return filter;
    }
}
