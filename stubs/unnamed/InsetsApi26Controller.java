// Stand-in for WindowInsetsControllerCompat.Impl26, as the renamed build calls it.
package unnamed;

import android.view.Window;

public class InsetsApi26Controller extends InsetsBaseController {
    public InsetsApi26Controller(Window window, DecorViewHelper keyboard) {
        super(window, keyboard);
    }
}
