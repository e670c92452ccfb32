// Stand-in for androidx.appcompat.content.res.AppCompatResources, as the renamed build calls it; hands on to androidx.core.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class ResourceColors {
    private ResourceColors() {
    }

    public static ColorStateList colorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
