// Stand-in for a renamed lock with state that resets under it.
package unnamed;

public class GateState {
    public final Object lock = new Object();
    public boolean open;

    public void reset() {
        open = false;
    }
}
