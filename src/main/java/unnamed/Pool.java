/*
 * Linked list header reused through a shared pool; obtain creates a new one when the pool yields
 * null.
 */
package unnamed;

public final class Pool {
    public Entry first;
    public Entry last;
    public int length;

    public static final ObjectPool POOL = new ObjectPool(20, 5);

    public static Pool obtain() {
        Pool pool = (Pool) POOL.acquire();
        return pool != null ? pool : new Pool();
    }
}
