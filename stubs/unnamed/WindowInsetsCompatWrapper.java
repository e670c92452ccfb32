// Stand-in for androidx.core's WindowInsetsCompat: it wraps the project's WindowInsetsCompat; impl
// is its implementation, toWindowInsets() its platform insets, toWindowInsetsCompat() wraps.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompatWrapper {
    public final WindowInsetsCompat compat;
    public final ImplBase impl;

    public WindowInsetsCompatWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = compat.impl;
    }

    public WindowInsets toWindowInsets() {
        return compat.toWindowInsets();
    }

    public static WindowInsetsCompatWrapper toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompatWrapper(WindowInsetsCompat.wrap(insets, view));
    }
}
