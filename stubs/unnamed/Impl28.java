// Stand-in for androidx.core's WindowInsetsCompat.Impl28: platform insets on API 28 and later.
package unnamed;

import android.view.WindowInsets;

public class Impl28 extends Impl20 {
    public Impl28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
