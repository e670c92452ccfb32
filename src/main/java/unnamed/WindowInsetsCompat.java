/*
 * Wraps platform WindowInsets in an implementation object chosen by SDK level: Impl30 from 30,
 * Impl29 at 29, Impl28 at 28 and Impl20 below that. CONSUMED is chosen the same way at class load,
 * falling back to ImplBase.EMPTY below 30. wrap builds the wrapper and, for a view attached to a
 * window, gives the implementation the root insets and the root view. Equality and hashing go
 * through the implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CONSUMED;
    public final ImplBase impl;

    static {
        WindowInsetsCompat windowInsetsCompat;
        if (Build.VERSION.SDK_INT >= 30) {
            windowInsetsCompat = Impl30.CONSUMED;
        } else {
            windowInsetsCompat = ImplBase.EMPTY;
        }
        CONSUMED = windowInsetsCompat;
    }

    public WindowInsetsCompat() {
        // The no-argument form holds only a base implementation with no platform insets.
        this.impl = new ImplBase(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            this.impl = new Impl30(this, windowInsets);
            return;
        }
        if (i >= 29) {
            this.impl = new Impl29(this, windowInsets);
            return;
        }
        if (i >= 28) {
            this.impl = new Impl28(this, windowInsets);
            return;
        }
        this.impl = new Impl20(this, windowInsets);
    }

    public static Insets4 subtract(Insets4 insets, int left, int top, int right, int bottom) {
        // Each side shrinks by the given amount but never below 0; left 10 minus 4 gives 6, and 3
        // minus 4 gives 0.
        int max = Math.max(0, insets.left - left);
        int max2 = Math.max(0, insets.top - top);
        int max3 = Math.max(0, insets.right - right);
        int max4 = Math.max(0, insets.bottom - bottom);
        // When no side changes, the same Insets4 instance is returned instead of a new one.
        return (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) ? insets : Insets4.of(max, max2, max3, max4);
    }

    public static WindowInsetsCompat wrap(WindowInsets windowInsets, View view) {
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
        // Root data is added only for views attached to a window; a null or detached view gives a
        // wrapper without it.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap weakHashMap = ViewTagCache.cache;
            WindowInsetsCompat rootWindowInsets = ViewInsetsHelper.getRootWindowInsets(view);
            ImplBase implBase = windowInsetsCompat.impl;
            implBase.setRootInsets(rootWindowInsets);
            implBase.setRootView(view.getRootView());
        }
        return windowInsetsCompat;
    }

    public final WindowInsets toWindowInsets() {
        ImplBase implBase = this.impl;
        // Only implementations that hold platform insets can return them; others yield null.
        if (implBase instanceof ImplWithInsets) {
            return ((ImplWithInsets) implBase).insets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        ImplBase mimpl = this.impl;
        // A null implementation hashes to 0, matching the null-tolerant equals.
        return mimpl == null ? 0 : mimpl.hashCode();
    }
}
