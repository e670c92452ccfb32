// Stand-in for androidx.core's WindowInsetsCompat.Impl20: platform insets on API 20 and later.
package unnamed;

import android.view.WindowInsets;

public class Impl20 extends ImplWithInsets {
    public Impl20(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
