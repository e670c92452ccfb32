// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat, as the renamed build calls it.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DecorViewHelper {
    public final View view;

    public DecorViewHelper(View view) {
        this.view = view;
    }

    /**
     * This stub always takes the InputMethodManager path, while the compat class hides through
     * WindowInsetsController on API 30+.
     */
    public void hide() {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
