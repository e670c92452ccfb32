// Stand-in for an entry of a lock-guarded registry (StateStore).
package unnamed;

public final class StoreEntry {
    public final Object key;
    public final Object value;

    public StoreEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
