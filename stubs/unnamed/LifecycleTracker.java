// Stand-in for androidx.lifecycle.LifecycleRegistry, as the renamed build calls it.
package unnamed;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Keeps the owner's state and walks each observer through every state in between, one event at a
 * time: observers are raised in the order they were added and lowered in the reverse order.
 */
public final class LifecycleTracker extends Lifecycle {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final WeakReference<Owner> owner;
    /** Observer to the state it has been told about. */
    public final LinkedHashMap<StateObserver, LifecycleState> observers = new LinkedHashMap<>();
    public final boolean enforceMainThread;
    /** The owner activity's back dispatcher (LifecycleHost.backDispatcher), made on first use. */
    public BackDispatcher backDispatcher;

    public LifecycleTracker(Owner owner) {
        this(owner, true);
    }

    /** Each owner's own tracker, so that Owner.getLifecycle finds it. */
    public static final WeakHashMap<Object, LifecycleTracker> trackers = new WeakHashMap<>();

    public LifecycleTracker(Owner owner, boolean enforceMainThread) {
        this.owner = new WeakReference<>(owner);
        this.enforceMainThread = enforceMainThread;
        synchronized (trackers) {
            trackers.put(owner, this);
        }
    }

    public static LifecycleTracker of(Object owner) {
        synchronized (trackers) {
            return trackers.get(owner);
        }
    }

    @Override
    public LifecycleState getCurrentState() {
        return currentState;
    }

    public void checkThread(String method) {
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    public void setState(LifecycleState state) {
        checkThread("setCurrentState");
        moveToState(state);
    }

    public void handleEvent(LifecycleEvent event) {
        checkThread("handleLifecycleEvent");
        moveToState(event.getTargetState());
    }

    @Override
    public void addObserver(StateObserver observer) {
        checkThread("addObserver");
        if (observers.containsKey(observer)) {
            return;
        }
        LifecycleState initial = currentState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        observers.put(observer, initial);
        raise(observer, currentState);
    }

    @Override
    public void removeObserver(StateObserver observer) {
        checkThread("removeObserver");
        observers.remove(observer);
    }

    public int getObserverCount() {
        return observers.size();
    }

    private void moveToState(LifecycleState next) {
        if (currentState == next) {
            return;
        }
        if (currentState == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + next + ", but was " + currentState + " in component " + owner.get());
        }
        // LifecycleRegistry defers a state change that arrives while observers are being notified
        // or added, and finishes it in the running sync; this stub has no such guard, so a change
        // made inside a callback walks the observers again at once.
        currentState = next;
        // LifecycleRegistry throws once its owner has been garbage collected; this stub goes on
        // and hands observers a null owner.
        List<StateObserver> snapshot = new ArrayList<>(observers.keySet());
        if (next == LifecycleState.DESTROYED || isLowering(snapshot, next)) {
            for (int i = snapshot.size() - 1; i >= 0; i--) {
                lower(snapshot.get(i), currentState);
            }
        }
        for (StateObserver observer : snapshot) {
            raise(observer, currentState);
        }
        if (currentState == LifecycleState.DESTROYED) {
            observers.clear();
        }
    }

    private boolean isLowering(List<StateObserver> snapshot, LifecycleState target) {
        for (StateObserver observer : snapshot) {
            LifecycleState state = observers.get(observer);
            if (state != null && state.compareTo(target) > 0) {
                return true;
            }
        }
        return false;
    }

    private void raise(StateObserver observer, LifecycleState target) {
        while (true) {
            LifecycleState state = observers.get(observer);
            if (state == null || state.compareTo(target) >= 0 || currentState.compareTo(state) <= 0) {
                return;
            }
            LifecycleEvent event = LifecycleEvent.upFrom(state);
            if (event == null) {
                return;
            }
            observers.put(observer, event.getTargetState());
            dispatch(observer, event);
        }
    }

    private void lower(StateObserver observer, LifecycleState target) {
        while (true) {
            LifecycleState state = observers.get(observer);
            if (state == null || state.compareTo(target) <= 0) {
                return;
            }
            LifecycleEvent event = LifecycleEvent.downFrom(state);
            if (event == null) {
                return;
            }
            observers.put(observer, event.getTargetState());
            dispatch(observer, event);
        }
    }

    private void dispatch(StateObserver observer, LifecycleEvent event) {
        // LifecycleRegistry adapts every observer kind through Lifecycling; here an observer that
        // is not a ReadyListener has its state moved but gets no call.
        if (observer instanceof ReadyListener) {
            ((ReadyListener) observer).onReady(owner.get(), event);
        }
    }
}
