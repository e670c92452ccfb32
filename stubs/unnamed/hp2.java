// Stand-in for the platform WindowInsets.Builder constructors as androidx.core's builder calls them
// under the shrunk name the build kept (hp2).
package unnamed;

import android.view.WindowInsets;

public final class hp2 {
    private hp2() {
    }

    public static WindowInsets.Builder a() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder b(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
