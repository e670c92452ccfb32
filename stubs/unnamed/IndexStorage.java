// Stand-in for Media3's CachedContentIndex.Storage, as the renamed build calls it: where the cache
// index (key, id and metadata of each cached resource) is kept between runs.
package unnamed;

import android.util.SparseArray;
import java.io.IOException;
import java.util.HashMap;

public interface IndexStorage {
    void initialize(long uid);

    boolean exists() throws IOException;

    void delete() throws IOException;

    void load(HashMap<String, CacheEntry> content, SparseArray<String> idToKey) throws IOException;

    void storeFully(HashMap<String, CacheEntry> content) throws IOException;

    /** Writes only what changed since the last store, where the storage can tell. */
    void storeIncremental(HashMap<String, CacheEntry> content) throws IOException;

    void onUpdate(CacheEntry entry);

    void onRemove(CacheEntry entry, boolean neverStored);
}
