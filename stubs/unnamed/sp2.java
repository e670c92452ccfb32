// Stand-in for androidx.core's WindowInsetsCompat under the shrunk name the build kept (sp2): it
// wraps a WindowInsetsCompat; a is its implementation, b() its platform insets, c() wrap.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class sp2 {
    public final WindowInsetsCompat compat;
    public final ImplBase a;

    public sp2(WindowInsetsCompat compat) {
        this.compat = compat;
        this.a = compat.impl;
    }

    public WindowInsets b() {
        return compat.toWindowInsets();
    }

    public static sp2 c(WindowInsets insets, View view) {
        return new sp2(WindowInsetsCompat.wrap(insets, view));
    }
}
