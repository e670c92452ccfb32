// Stand-in for androidx.core's WindowInsetsCompat.Impl30: platform insets on API 30 and later.
package unnamed;

import android.view.WindowInsets;

public class Impl30 extends Impl29 {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public Impl30(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
