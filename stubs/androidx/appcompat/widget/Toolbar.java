// Stand-in for androidx.appcompat.widget.Toolbar, as the renamed build calls it: k is its menu
// view, V the presenter of the expanded action view, m() shows the overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ExpandedViewPresenter;

public class Toolbar extends FrameLayout {
    public ActionMenuView k;
    public ExpandedViewPresenter V;

    public Toolbar(Context context) {
        super(context);
    }

    public boolean m() {
        return k != null && k.showOverflowMenu();
    }
}
