/*
 * Registers a StateReceiver with a context for the IntentFilter that a subclass supplies, and
 * separately caches one MenuItemWrapper per WrappableMenuItem. The two untyped fields are read as
 * different types by different methods. register and unregister read receiver as the StateReceiver
 * and host as a BackInvokedCallbackHolder. wrapMenuItem reads receiver as a Context and host as an
 * ItemMap, so the casts fail if the fields hold the other types.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

public abstract class ReceiverBinder {

    public Object receiver;
    public Object host;

    public ReceiverBinder(Context context) {
         this.receiver = context;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void dispatch();

    public abstract int getMode();

    public ReceiverBinder(BackInvokedCallbackHolder backDispatcherHolder) {
        this.host = backDispatcherHolder;
    }

    public void unregister() {
        StateReceiver receiver = (StateReceiver)this.receiver;

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that is swallowed here. The field is cleared either way, so the next
        // register creates a fresh receiver.
        if (receiver != null) {
            try {
                ((BackInvokedCallbackHolder)host).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
            }

            this.receiver = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof WrappableMenuItem) {
            WrappableMenuItem wrappableMenuItem = (WrappableMenuItem)menuItem;

            // The map is created on the first wrap, and later calls for the same item return the
            // cached wrapper; items of any other type pass through unchanged.
            if ((ItemMap)host == null) {
                host = new ItemMap(0);
            }

            MenuItem menuItemWrapper = (MenuItem)((ItemMap)host).get(wrappableMenuItem);

            if (menuItemWrapper == null) {
                menuItemWrapper = new MenuItemWrapper((Context)receiver, wrappableMenuItem);

                ((ItemMap)host).put(wrappableMenuItem, menuItemWrapper);
            }

            menuItem = menuItemWrapper;
        }

        return menuItem;
    }

    public void register() {
        // Unregistering first keeps a receiver from being registered twice; if the filter has no
        // actions, nothing is registered and receiver stays null.
        unregister();

        IntentFilter intentFilter = createIntentFilter();

        if (intentFilter.countActions() != 0) {
            if ((StateReceiver)receiver == null) {
                receiver = new StateReceiver(0, this);
            }

            ((BackInvokedCallbackHolder)host).context.registerReceiver((StateReceiver)receiver, intentFilter);
        }
    }
}
