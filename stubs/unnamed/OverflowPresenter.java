// Stand-in for androidx.appcompat.widget.ActionMenuPresenter's overflow popup.
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class OverflowPresenter {
    public PopupWindow popup;
    public View anchor;

    public boolean showOverflow() {
        if (popup == null || anchor == null || popup.isShowing()) {
            return false;
        }
        // Opens at once; AppCompat's presenter posts the opening instead, returning true before
        // the popup shows.
        popup.showAsDropDown(anchor);
        return true;
    }

    public boolean hideOverflow() {
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        popup.dismiss();
        return true;
    }
}
