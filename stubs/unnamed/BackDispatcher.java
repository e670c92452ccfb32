// Stand-in for androidx.activity.OnBackPressedDispatcher: each activity keeps its back callbacks
// (on its LifecycleTracker), each bound to its owner's lifecycle and dropped when that lifecycle
// is destroyed.
package unnamed;

import android.app.Activity;

import java.util.ArrayDeque;

public final class BackDispatcher {
    public final ArrayDeque<Object> callbacks = new ArrayDeque<>();

    public static BackDispatcher of(Activity activity) {
        LifecycleTracker tracker = LifecycleTracker.of(activity);
        if (tracker == null) {
            throw new IllegalStateException(activity + " has no lifecycle");
        }
        if (tracker.backDispatcher == null) {
            tracker.backDispatcher = new BackDispatcher();
        }
        return tracker.backDispatcher;
    }

    public void addCallback(Owner owner, Object callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        // The callback is added at once and kept until the owner is destroyed. AndroidX's
        // dispatcher adds it only when the owner starts and takes it out on each stop.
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
