// Stand-in for the pool that every Releasable shares; no member of it is called beyond its making.
package unnamed;

public final class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    // A pool that keeps up to maxSize released instances for reuse (Pool's).
    public int maxSize;
    public final java.util.ArrayDeque<Object> free = new java.util.ArrayDeque<>();

    public ObjectPool(int maxSize, int kind) {
        this.kind = kind;
        this.maxSize = maxSize;
    }

    /** A released instance, or null when none is kept. */
    public synchronized Object acquire() {
        return free.pollLast();
    }

    /** Keeps the instance for reuse unless the pool is full; true when kept. */
    public synchronized boolean release(Object instance) {
        if (free.size() >= maxSize) {
            return false;
        }
        free.addLast(instance);
        return true;
    }
}
