// Stand-in for MenuPopupWindow.MenuDropDownListView: a drop-down list that tells its hover
// listener which menu item the pointer is over.
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.ListAdapter;

public final class HoverDropDownList extends DropDownList {
    public MenuItemHoverCallback hoverListener;
    public MenuItem hoveredItem;

    public HoverDropDownList(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
    }

    public void setHoverListener(MenuItemHoverCallback listener) {
        hoverListener = listener;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        ListAdapter adapter = getAdapter();
        // Adapters wrapped with header views are skipped, and one call reports the new item (null
        // for none), while AppCompat unwraps headers and reports hover exit and enter apart.
        if (hoverListener != null && adapter instanceof MenuModel.ItemsAdapter) {
            MenuModel.ItemsAdapter items = (MenuModel.ItemsAdapter) adapter;
            MenuItem item = null;
            if (event.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != INVALID_POSITION && position < items.getCount()) {
                    item = items.getItem(position);
                }
            }
            if (item != hoveredItem) {
                hoveredItem = item;
                hoverListener.onItemHover(items.menu(), item);
            }
        }
        return super.onHoverEvent(event);
    }
}
