package unnamed;

/**
 * The waiter node class.
 */
public final class WaiterNode {
    /**
     * Sentinel node that carries no waiting thread.
     */
    public static final WaiterNode SENTINEL_NODE = new WaiterNode(0);

    /**
     * The thread that's waiting to get the resource.
     */
    public volatile Thread thread;

    /**
     * The reference to the successive node.
     */
    public volatile WaiterNode next;

    /**
     * Initializes the waiter node with the current thread in the class.
     */
    public WaiterNode() {
        // Binds the constructing thread, so a node must be created on the thread that will wait.
        WaiterSupport.THREAD_UPDATER.putThread(this, Thread.currentThread());
    }

    /**
     * Creates a node without binding a thread, used for the sentinel.
     */
    public WaiterNode(int unused) {}
}
