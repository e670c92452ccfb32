// Stand-in for androidx.appcompat.view.menu.MenuBuilder, as the renamed build calls it: a menu's
// items in order, and the adapter a popup lists them with.
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class MenuModel {
    public final ArrayList<MenuItem> items = new ArrayList<>();

    public boolean closed;

    /** Closes the menu; allMenusAreClosing says the whole menu stack goes with it. */
    public void close(boolean allMenusAreClosing) {
        closed = true;
    }

    public MenuItem add(MenuItem item) {
        items.add(item);
        return item;
    }

    /** The visible items, one text row each. */
    public final class ItemsAdapter extends BaseAdapter {
        public MenuModel menu() {
            return MenuModel.this;
        }

        private ArrayList<MenuItem> visible() {
            ArrayList<MenuItem> shown = new ArrayList<>();
            for (MenuItem item : items) {
                if (item.isVisible()) {
                    shown.add(item);
                }
            }
            return shown;
        }

        @Override
        public int getCount() {
            return visible().size();
        }

        @Override
        public MenuItem getItem(int position) {
            return visible().get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getItemId();
        }

        @Override
        public boolean isEnabled(int position) {
            return getItem(position).isEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setText(getItem(position).getTitle());
            return row;
        }
    }
}
