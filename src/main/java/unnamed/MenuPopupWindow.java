/*
 * List popup that forwards menu item hover and selection events to a settable callback. Its
 * drop-down list is a hover-aware list that reports back to this popup. At class load it looks up
 * PopupWindow's setTouchModal method by reflection, keeping null when the method is absent or the
 * SDK is newer.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopupBase implements MenuItemHoverCallback {
    /**
     * Reflected setTouchModal(boolean) method, or null, so it must be checked before invoking.
     */
    public static final Method SET_TOUCH_MODAL_METHOD;
    /**
     * Receives the forwarded hover and selection events; while it is null those events are
     * dropped.
     */
    public MenuItemHoverCallback menu;

    public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    static {
        Method setTouchModal = null;
        try {
            // only looked up on API 28 and below
            if (Build.VERSION.SDK_INT <= 28) {
                setTouchModal = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        SET_TOUCH_MODAL_METHOD = setTouchModal;
    }

    @Override // unnamed.MenuItemHoverCallback
    public final void onItemHover(MenuModel menuModel, MenuItem menuItem) {
        MenuItemHoverCallback listener = this.menu;
        if (listener != null) {
            listener.onItemHover(menuModel, menuItem);
        }
    }

    @Override // unnamed.MenuItemHoverCallback
    public final void onMenuSelected(MenuModel menuModel, MenuItemModel item) {
        MenuItemHoverCallback listener = this.menu;
        if (listener != null) {
            listener.onMenuSelected(menuModel, item);
        }
    }

    /**
     * The list gets this popup as its hover listener, so hover events from the list come back
     * through this class's callbacks.
     */
    @Override // unnamed.ListPopupBase
    public final DropDownList createDropDownListView(Context context, boolean hijackFocus) {
        HoverDropDownList listView = new HoverDropDownList(context, hijackFocus);
        listView.setHoverListener(this);
        return listView;
    }
}
