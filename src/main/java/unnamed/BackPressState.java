// The double-back exit window: the elapsed-realtime of the last unhandled back press, or null.
package unnamed;

/**
 * The field is final, so the window is replaced with a new state rather than updated.
 */
public final class BackPressState {
    public final Long lastPressTime;

    public BackPressState(Long lastPressTime) {
        this.lastPressTime = lastPressTime;
    }
}
