// Stand-in for a renamed library registry: entries by key, changed and copied under one lock.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class StateStore {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map entries = new LinkedHashMap();

    public void put(Object key, Object value) {
        lock.lock();
        try {
            entries.put(key, new StoreEntry(key, value));
        } finally {
            lock.unlock();
        }
    }
}
