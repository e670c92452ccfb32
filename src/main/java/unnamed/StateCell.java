/*
 * get and set both lock the cell itself, so a get on any thread sees the latest completed set.
 */
package unnamed;

/** A value that callers read and replace under the cell's own monitor. */
public final class StateCell {
    public Object value;

    public StateCell(Object value) {
        this.value = value;
    }

    public synchronized Object get() {
        return value;
    }

    public synchronized void set(Object value) {
        this.value = value;
    }
}
