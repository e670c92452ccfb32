package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompatBuilderImpl extends BuilderImpl {

    public final WindowInsets.Builder mPlatBuilder;

    public WindowInsetsCompatBuilderImpl() {
        mPlatBuilder = new WindowInsets.Builder();
    }

    /**
     * Copies the platform insets when insets.toWindowInsets() is non-null. Otherwise it starts from
     * an empty builder.
     */
    public WindowInsetsCompatBuilderImpl(WindowInsetsCompatWrapper insets) {
        super(insets);
        final WindowInsets insetsObject = insets.toWindowInsets();
        if (insetsObject != null) {
            mPlatBuilder = new WindowInsets.Builder(insetsObject);
        } else {
            mPlatBuilder = new WindowInsets.Builder();
        }
    }

    @Override
    public WindowInsetsCompatWrapper build() {
        applyInsetTypes();
        WindowInsetsCompatWrapper result = WindowInsetsCompatWrapper.toWindowInsetsCompat(mPlatBuilder.build(), null);
        result.impl.setOverriddenInsets(null);
        return result;
    }

    @Override
    public void setStableInsets(Insets insets) {
        // The Insets value is converted with toPlatformInsets() before reaching the platform builder.
        mPlatBuilder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        mPlatBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }
}
