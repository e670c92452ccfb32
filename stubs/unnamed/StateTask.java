// Stand-in for a renamed task that hands a state's value on, posted on the state's handler.
package unnamed;

public final class StateTask implements Runnable {
    public final ListenerState state;
    public final Object value;
    public final int kind;

    public StateTask(ListenerState state, Object value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    /** Kind 1 stores the value again unless a newer one has been set since. */
    @Override
    public void run() {
        if (kind == 1 && state.value == value) {
            state.value = value;
        }
    }
}
