// Stand-in for Material's TypefaceUtils.maybeCopyWithFontWeightAdjustment: from API 31, applies the
// user's font weight adjustment (bold text setting) to a typeface.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public final class PlatformUtil {
    private PlatformUtil() {
    }

    /** The adjusted copy, or null when there is nothing to adjust. */
    public static Typeface adjustTypeface(Context context, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31 || typeface == null) {
            return null;
        }
        Configuration configuration = context.getResources().getConfiguration();
        int adjustment = configuration.fontWeightAdjustment;
        if (adjustment == Integer.MAX_VALUE || adjustment == 0) {
            return null;
        }
        int weight = Math.min(Math.max(typeface.getWeight() + adjustment, 1), 1000);
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
