// Stand-in for androidx.core's WindowInsetsCompat.Impl: the insets of a WindowInsetsCompat made
// without platform insets, and the base of the per-API implementations.
package unnamed;

import android.view.View;

import java.util.Objects;

public class ImplBase {
    public static final WindowInsetsCompat EMPTY = new WindowInsetsCompat();

    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootInsets;
    public Object[] overriddenInsets;

    public ImplBase(WindowInsetsCompat host) {
        this.host = host;
    }

    public void setRootInsets(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    /** The per-type insets that replace the platform ones; a built value keeps none. */
    public void setOverriddenInsets(Object[] overriddenInsets) {
        this.overriddenInsets = overriddenInsets;
    }

    /** The base keeps no root view bounds. */
    public void setRootView(View rootView) {
    }

    /**
     * Any two objects of the same class are equal here, whereas androidx's Impl compares round,
     * consumed, system window insets, stable insets and cutout.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ImplBase && getClass() == other.getClass();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass());
    }
}
