package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int i) {
        this.action = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        // Action 0 only collapses an expanded item and does nothing when none is expanded; any
        // other value calls showOverflowMenu().
        int index = this.action;
        Toolbar toolbar = this.toolbar;
        switch (index) {
            case 0:
                // collapse the currently expanded action view, if there is one
                ExpandedViewPresenter presenter = toolbar.mExpandedMenuPresenter;
                ToolbarMenuItem item = presenter == null ? null : presenter.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.showOverflowMenu();
                return;
        }
    }
}
