package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompatBuilderImpl extends kp2 {

    public final WindowInsets.Builder mPlatBuilder;

    public WindowInsetsCompatBuilderImpl() {
        mPlatBuilder = new WindowInsets.Builder();
    }

    /**
     * Copies the platform insets when insets.b() is non-null. Otherwise it starts from an empty
     * builder.
     */
    public WindowInsetsCompatBuilderImpl(sp2 insets) {
        super(insets);
        final WindowInsets insetsObject = insets.b();
        if (insetsObject != null) {
            mPlatBuilder = new WindowInsets.Builder(insetsObject);
        } else {
            mPlatBuilder = new WindowInsets.Builder();
        }
    }

    @Override
    public sp2 b() {
        a();
        sp2 result = sp2.c(mPlatBuilder.build(), null);
        result.a.o(null);
        return result;
    }

    @Override
    public void c(Insets insets) {
        // The Insets value is converted with toPlatformInsets() before reaching the platform builder.
        mPlatBuilder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void d(Insets insets) {
        mPlatBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }
}
