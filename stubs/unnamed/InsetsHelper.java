// Stand-in for androidx.core's Insets.Api29Impl.of, as the renamed build calls it.
package unnamed;

import android.graphics.Insets;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
