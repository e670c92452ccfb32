// Stand-in for androidx.activity.OnBackPressedDispatcher: each activity keeps its back callbacks,
// each bound to its owner's lifecycle and dropped when that lifecycle is destroyed.
package unnamed;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.WeakHashMap;

public final class BackDispatcher {
    public static final WeakHashMap<Activity, BackDispatcher> dispatchers = new WeakHashMap<>();
    public final ArrayDeque<Object> callbacks = new ArrayDeque<>();

    public static BackDispatcher of(Activity activity) {
        BackDispatcher dispatcher = dispatchers.get(activity);
        if (dispatcher == null) {
            dispatcher = new BackDispatcher();
            dispatchers.put(activity, dispatcher);
        }
        return dispatcher;
    }

    public void addCallback(Owner owner, Object callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        callbacks.addLast(callback);
        lifecycle.addObserver(new Binding(this, callback));
    }

    /** Removes its callback when the owner is destroyed. */
    public static final class Binding implements ReadyListener {
        public final BackDispatcher dispatcher;
        public final Object callback;

        public Binding(BackDispatcher dispatcher, Object callback) {
            this.dispatcher = dispatcher;
            this.callback = callback;
        }

        @Override
        public void onReady(Owner owner, LifecycleEvent event) {
            if (event == LifecycleEvent.ON_DESTROY) {
                dispatcher.callbacks.remove(callback);
            }
        }
    }
}
