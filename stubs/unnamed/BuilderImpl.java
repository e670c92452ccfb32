// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl: build() builds, setStableInsets and
// setSystemWindowInsets set those insets, applyInsetTypes() applies the per-type insets (none are
// kept here).
package unnamed;

import androidx.core.graphics.Insets;

public abstract class BuilderImpl {
    public final WindowInsetsCompatWrapper insets;

    public BuilderImpl() {
        this(new WindowInsetsCompatWrapper(new WindowInsetsCompat()));
    }

    public BuilderImpl(WindowInsetsCompatWrapper insets) {
        this.insets = insets;
    }

    /**
     * Empty here; androidx's applyInsetTypes passes the insets stored per type on to the matching
     * setters.
     */
    public void applyInsetTypes() {
    }

    public WindowInsetsCompatWrapper build() {
        applyInsetTypes();
        return insets;
    }

    public abstract void setStableInsets(Insets insets);

    public abstract void setSystemWindowInsets(Insets insets);
}
