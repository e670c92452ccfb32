/*
 * Click listener for a toolbar's navigation control. A click is reported as the selection of a
 * prepared menu item through the window callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class NavigationClickListener implements View.OnClickListener {
    public final MenuItemImpl2 menuItem;
    public final ToolbarHolder toolbar;

    public NavigationClickListener(ToolbarHolder toolbar) {
        this.toolbar = toolbar;
        // The menu item is built once, with the toolbar's context and its title as they are at
        // construction.
        Context context = toolbar.toolbarView.getContext();
        CharSequence title = toolbar.title;
        MenuItemImpl2 item = new MenuItemImpl2();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.menuItem = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToolbarHolder toolbarHolder = this.toolbar;
        Window.Callback callback = toolbarHolder.windowCallback;
        // Nothing is reported without a window callback or while the holder has callbacks
        // disabled. Otherwise the same item instance goes out with feature id 0 on every click.
        if (callback != null && toolbarHolder.callbackEnabled) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
