/*
 * Handles menu item clicks in one of two modes. In mode 0, set by the no-argument constructor, it
 * calls a reflected Method in target on receiver, passing the clicked item. The constructor leaves
 * target and receiver unset, so both must be assigned before a click arrives. In mode 1, it wraps
 * the item through the MenuItemWrapper and passes it to another listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    public static final Class<?>[] ARG_TYPES = {MenuItem.class};
    public final int mode;
    public Object target;
    public Object receiver;

    public MenuItemClickDispatcher(MenuItemWrapper menuItemWrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = 1;
        this.target = menuItemWrapper;
        this.receiver = onMenuItemClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean booleanValue;
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            case 0:
                Method method = (Method) obj;
                Object obj2 = this.receiver;
                try {
                    // A method that returns boolean decides the result. A method with any other
                    // return type counts as having handled the click, so true is returned.
                    boolean booleanValue2 = Boolean.TYPE.equals(method.getReturnType());
                    booleanValue = true;
                    if (booleanValue2) {
                        booleanValue = ((Boolean) method.invoke(obj2, new Object[]{menuItem})).booleanValue();
                    } else {
                        method.invoke(obj2, new Object[]{menuItem});
                    }
                    return booleanValue;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.receiver).onMenuItemClick(((MenuItemWrapper) obj).wrap(menuItem));
        }
    }

    public MenuItemClickDispatcher() {
        this.mode = 0;
    }
}
