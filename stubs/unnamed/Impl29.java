// Stand-in for androidx.core's WindowInsetsCompat.Impl29: platform insets on API 29 and later.
package unnamed;

import android.view.WindowInsets;

public class Impl29 extends Impl28 {
    public Impl29(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
