// Stand-in for Guava AbstractFuture's atomic helper as its waiter nodes call it.
package unnamed;

public final class WaiterSupport {
    public static final WaiterSupport THREAD_UPDATER = new WaiterSupport();

    private WaiterSupport() {
    }

    public void putThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }
}
