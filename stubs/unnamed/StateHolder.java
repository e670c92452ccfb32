// Stand-in for two library classes that the renamed build merged under one name: AndroidX's
// OnBackPressedDispatcher (callbacks/items, current, refresh, invalidate, updateEnabledCallbacks,
// dispatch) and Media3's DefaultExtractorsFactory (mode, set under the holder's lock).
package unnamed;

import java.util.ListIterator;
import java.util.function.Consumer;

public final class StateHolder {
    // DefaultExtractorsFactory
    public int mode;

    // OnBackPressedDispatcher: callbacks and items are the same deque of ObserverHolder.
    public final ItemList callbacks = new ItemList();
    public final ItemList items = callbacks;
    public Object current;
    public boolean hasEnabledCallbacks;
    public Runnable fallback;
    public Consumer onEnabledChanged;
    public Consumer onHandle;

    public StateHolder() {
    }

    public StateHolder(Runnable fallback) {
        this.fallback = fallback;
    }

    public void refresh() {
        updateEnabledCallbacks();
    }

    public void invalidate() {
        updateEnabledCallbacks();
    }

    /** Recomputes whether any callback is enabled and reports a change. */
    public void updateEnabledCallbacks() {
        boolean had = hasEnabledCallbacks;
        boolean has = false;
        for (Object o : callbacks) {
            if (isActive(o)) {
                has = true;
                break;
            }
        }
        hasEnabledCallbacks = has;
        if (has != had && onEnabledChanged != null) {
            onEnabledChanged.accept(has);
        }
    }

    /** The last enabled callback handles the back press; with none, the fallback runs. */
    public void dispatch() {
        Object found = null;
        ListIterator it = callbacks.listIterator(callbacks.getSize());
        while (it.hasPrevious()) {
            Object callback = it.previous();
            if (isActive(callback)) {
                found = callback;
                break;
            }
        }
        current = null;
        if (found != null) {
            // With onHandle null, a found callback is never called and the fallback does not run
            // either; AndroidX's OnBackPressedDispatcher calls the callback's handleOnBackPressed
            // itself.
            if (onHandle != null) {
                onHandle.accept(found);
            }
        } else if (fallback != null) {
            fallback.run();
        }
    }

    // A callback (ObserverHolder) is enabled while its public field active is true; it is read by
    // name so that this class does not depend on the callback class compiling.
    private static boolean isActive(Object callback) {
        try {
            return callback.getClass().getField("active").getBoolean(callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
