// Stand-in for Guava's AbstractFuture as its atomic helper (an AppUtils subclass) swaps its fields:
// the result value, the listener stack and the waiter stack.
package unnamed;

public class FutureState {
    public volatile Object value;
    public volatile ListenerEntry listeners;
    public volatile WaiterNode waiters;
}
