/*
 * Registers and removes back-gesture callbacks on the platform OnBackInvokedDispatcher. The
 * dispatcher and callback arrive as plain Objects and are converted through Assertions first.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcherObject, BackInvokedCallbackHolder backInvokedCallbackHolder) {
        Objects.requireNonNull(backInvokedCallbackHolder);
        // The adapter returned here is the handle that must later be passed to unregisterCallback.
        CallbackAdapter callbackAdapter = new CallbackAdapter(0, backInvokedCallbackHolder);
        OnBackInvokedDispatcher dispatcher = Assertions.toDispatcher(dispatcherObject);
        // Priority 1000000 is above the default priority of 0, so this callback is offered back
        // events before callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callbackAdapter);
        return callbackAdapter;
    }

    public static void unregisterCallback(Object dispatcherObject, Object callbackObject) {
        OnBackInvokedCallback callback = Assertions.toCallback(callbackObject);
        OnBackInvokedDispatcher dispatcher = Assertions.toDispatcher(dispatcherObject);
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
