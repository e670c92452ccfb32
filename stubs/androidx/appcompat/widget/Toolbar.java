// Stand-in for androidx.appcompat.widget.Toolbar: mMenuView is its menu view,
// mExpandedMenuPresenter the presenter of the expanded action view, showOverflowMenu() shows the
// overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ExpandedViewPresenter;

public class Toolbar extends FrameLayout {
    public ActionMenuView mMenuView;
    public ExpandedViewPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    public boolean showOverflowMenu() {
        return mMenuView != null && mMenuView.showOverflowMenu();
    }
}
