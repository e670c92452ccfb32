// Stand-in for androidx.appcompat.widget.ActionMenuView (mPresenter is its overflow presenter).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.OverflowPresenter;

public class ActionMenuView extends LinearLayout {
    public OverflowPresenter mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }

    public boolean showOverflowMenu() {
        return mPresenter != null && mPresenter.showOverflow();
    }

    public boolean hideOverflowMenu() {
        return mPresenter != null && mPresenter.hideOverflow();
    }
}
