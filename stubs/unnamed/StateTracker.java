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
        state = newState;
    }
}
