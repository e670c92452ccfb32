// Stand-in for AndroidX LiveData, as the renamed build calls it: a value that observers on the main thread see change.
package unnamed;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LiveValue {
    public static final Object NOT_SET = new Object();

    public interface Observer {
        void onChanged(Object value);
    }

    public final Object lock = new Object();
    /** A value posted from another thread and not yet set on the main thread. */
    public volatile Object pending = NOT_SET;
    public int version = -1;
    public volatile Object data = NOT_SET;
    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    /** Run on the main thread after a post: sets the pending value, and a later post before it runs replaces that value. */
    public final Runnable postValueTask = () -> {
        Object value;
        synchronized (lock) {
            value = pending;
            pending = NOT_SET;
        }
        setValue(value);
    };

    public static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    public void observeForever(Observer observer) {
        assertMainThread("observeForever");
        if (observers.addIfAbsent(observer) && data != NOT_SET) {
            observer.onChanged(data);
        }
    }

    public void removeObserver(Observer observer) {
        assertMainThread("removeObserver");
        observers.remove(observer);
    }

    public Object getValue() {
        Object value = data;
        return value != NOT_SET ? value : null;
    }

    public void setValue(Object value) {
        assertMainThread("setValue");
        version++;
        data = value;
        dispatch(null);
    }

    /** Hands the current value to one observer, or to all of them when observer is null. */
    public void dispatch(Observer observer) {
        Object value = data;
        if (value == NOT_SET) {
            return;
        }
        if (observer != null) {
            observer.onChanged(value);
            return;
        }
        // Each observer gets the value with no per-observer version check. A setValue from inside
        // onChanged dispatches at once, and this loop then goes on handing the older value to the
        // rest, whereas LiveData restarts its pass with the newest value.
        for (Observer each : observers) {
            each.onChanged(value);
        }
    }
}
