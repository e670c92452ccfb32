/*
 * Static factories for Android WindowInsets.Builder, either empty or seeded with an existing
 * WindowInsets instance's values.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
