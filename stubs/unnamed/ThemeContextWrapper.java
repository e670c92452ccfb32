// Stand-in for AppCompat's ContextThemeWrapper, as the renamed build calls it: a context with a theme overlay, remembering its theme id.
package unnamed;

import android.content.Context;

public final class ThemeContextWrapper extends android.view.ContextThemeWrapper {
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
