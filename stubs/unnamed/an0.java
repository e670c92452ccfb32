// Stand-in for androidx.core's Insets under the shrunk name the build kept (an0): b() is
// toPlatformInsets.
package unnamed;

import android.graphics.Insets;

public final class an0 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public an0(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Insets b() {
        return Insets.of(left, top, right, bottom);
    }
}
