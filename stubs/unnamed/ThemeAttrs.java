// Stand-in for androidx.appcompat.widget.ThemeUtils' theme check on AppCompat widgets.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import xyz.nb9.xptv.R;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** Logs when the context's theme does not define the attribute the AppCompat widgets need. */
    public static void checkTheme(View view, Context context) {
        // This stub tests colorControlActivated; AppCompat's ThemeUtils tests windowActionBar
        // instead.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.colorControlActivated});
        try {
            if (!a.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
