// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper: shows a menu (or sub-menu) in a popup
// under an anchor; the popup exists only while shown.
package unnamed;

import android.content.Context;
import android.view.View;

public class MenuPopupController {
    public final Context context;
    public final Object menu;
    public View anchorView;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public int dropDownGravity = 8388611;
    public Object presenterCallback;
    public MenuPopup popup;

    public MenuPopupController(Context context, Object menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /** The popup is gone; a later show builds a new one. */
    public void onDismiss() {
        this.popup = null;
    }
}
