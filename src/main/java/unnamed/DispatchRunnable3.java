/*
 * Wraps one deferred notification in a Runnable, where the kind code picks which type the target
 * is cast to and what is called with the stored integer. Kind 0 reports state 4 to a dispatcher's
 * listener, kind 1 reports a font retrieval failure, kind 2 walks a copied list of init callbacks,
 * and any other kind cancels a foreground service notification. Kind is final, so each instance
 * always takes the same branch.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public int notificationId;
    public final Object target;

    /**
     * The callbacks are copied into a new list, so later changes to the caller's list do not
     * change what run walks; the throwable argument is not stored.
     */
    public DispatchRunnable3(List initCallbacks, int reason, Throwable throwable) {
        this.kind = 2;
        AppUtils.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        this.target = new ArrayList(initCallbacks);
        this.notificationId = reason;
    }

    @Override
    public void run() {
        int _id = kind;
        Object target = this.target;
        switch (_id) {
            case 0:
                ((StateDispatcher) target).listener.notifyState(notificationId, 4);
                break;
            case 1:
                AsyncCodecAdapter observer = (AsyncCodecAdapter) target;
                int version = notificationId;
                AppUtils callback = (AppUtils) observer.callback;
                // Nothing is called when the observer has no callback.
                if (callback != null) {
                    callback.onFontRetrievalFailed(version);
                }
                break;
            case 2:
                // The callbacks are only notified for state 1; otherwise each one is just null-checked.
                ArrayList callbacks = (ArrayList) target;
                int size = callbacks.size();
                int action = notificationId;
                if (action != 1) {
                    for (int i = 0; i < size; i++) {
                        InitListener callback2 = (InitListener) callbacks.get(i);
                        callback2.getClass();
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        InitListener callback2 = (InitListener) callbacks.get(i);
                        callback2.onInitialized();
                    }
                }
                break;
            default:
                ((SystemForegroundService) target).mNotificationManager.cancel(notificationId);
        }
    }

    /**
     * The target must have the type that run casts to for the given kind, or run fails with
     * ClassCastException.
     */
    public DispatchRunnable3(Object scene, int sceneMode, int kind) {
        this.kind = kind;
        this.target = scene;
        this.notificationId = sceneMode;
    }

    /**
     * Kind 0 does not read the integer when reporting, so it is set to -1.
     */
    public DispatchRunnable3(StateDispatcher scene) {
        this.kind = 0;
        this.target = scene;
        this.notificationId = -1;
    }
}
