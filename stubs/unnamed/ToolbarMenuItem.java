// Stand-in for androidx.appcompat.view.menu.MenuItemImpl as a toolbar item with a collapsible
// action view, as the renamed build calls it.
package unnamed;

import android.view.View;

public final class ToolbarMenuItem {
    public View actionView;
    public boolean expanded;

    /**
     * This only shows the action view; MenuItemImpl also asks its expand listener and its menu.
     */
    public boolean expandActionView() {
        if (actionView == null || expanded) {
            return false;
        }
        expanded = true;
        actionView.setVisibility(View.VISIBLE);
        return true;
    }

    public boolean collapseActionView() {
        if (!expanded) {
            return false;
        }
        expanded = false;
        if (actionView != null) {
            actionView.setVisibility(View.GONE);
        }
        return true;
    }
}
