// Stand-in for WorkManager's ConstraintTracker (holds the current value of one device state), as the renamed build calls it.
package unnamed;

public abstract class StateTracker {
    private Object state;

    /** Reads the state from the system; called the first time the state is asked for. */
    public abstract Object readSystemState();

    public synchronized Object currentState() {
        if (state == null) {
            state = readSystemState();
        }
        return state;
    }

    public synchronized void setState(Object newState) {
        // Only stores the value; WorkManager's ConstraintTracker also ignores an unchanged value
        // and tells every listener of a new one.
        state = newState;
    }

    /** Guards listeners and the tracked value while listeners come and go. */
    public final Object lock = new Object();

    /** The listeners told each new value; tracking runs while there is at least one. */
    public final java.util.LinkedHashSet listeners = new java.util.LinkedHashSet();

    public Object getCurrentState() {
        return state;
    }

    public void setCurrentState(Object value) {
        state = value;
    }

    /** Starts following the system state (a receiver, a callback); the first listener calls it. */
    public abstract void startTracking();

    public abstract void stopTracking();

    /** Removes the listener; tracking stops with the last one. */
    public void removeListener(Object listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
