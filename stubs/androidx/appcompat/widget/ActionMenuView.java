// Stand-in for androidx.appcompat.widget.ActionMenuView, as the renamed build calls it (D is its
// overflow presenter).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.OverflowPresenter;

public class ActionMenuView extends LinearLayout {
    public OverflowPresenter D;

    public ActionMenuView(Context context) {
        super(context);
    }

    public boolean showOverflowMenu() {
        return D != null && D.showOverflow();
    }

    public boolean hideOverflowMenu() {
        return D != null && D.hideOverflow();
    }
}
