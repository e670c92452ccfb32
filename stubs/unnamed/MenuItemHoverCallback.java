// Stand-in for androidx.appcompat.widget.MenuItemHoverListener, as the renamed build calls it.
package unnamed;

import android.view.MenuItem;

public interface MenuItemHoverCallback {
    /** item is null when the pointer leaves the menu's rows. */
    void onItemHover(MenuModel menu, MenuItem item);

    void onMenuSelected(MenuModel menu, MenuItemModel item);
}
