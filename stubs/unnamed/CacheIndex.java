// Stand-in for Media3's CachedContentIndex.Storage under the names the index-file storage
// (CacheIndexStore) gives its methods; each IndexStorage call hands on to the matching one.
package unnamed;

import android.util.SparseArray;
import java.io.IOException;
import java.util.HashMap;

public interface CacheIndex extends IndexStorage {
    /**
     * Unlike Media3's Storage, delete, exists and load, and the methods they hand on to, declare
     * no IOException.
     */
    void deleteFiles();

    boolean filesExist();

    void readIndex(HashMap<String, CacheEntry> index, SparseArray<String> idToKey);

    void writeIndex(HashMap<String, CacheEntry> index) throws IOException;

    void saveIfDirty(HashMap<String, CacheEntry> index) throws IOException;

    void onEntryAdded(CacheEntry entry);

    void onEntryRemoved(CacheEntry entry, boolean wasTouched);

    void onTimeChanged(long timeBetweenRequests);

    @Override
    default void initialize(long uid) {
        onTimeChanged(uid);
    }

    @Override
    default boolean exists() {
        return filesExist();
    }

    @Override
    default void delete() {
        deleteFiles();
    }

    @Override
    default void load(HashMap<String, CacheEntry> content, SparseArray<String> idToKey) {
        readIndex(content, idToKey);
    }

    @Override
    default void storeFully(HashMap<String, CacheEntry> content) throws IOException {
        writeIndex(content);
    }

    @Override
    default void storeIncremental(HashMap<String, CacheEntry> content) throws IOException {
        saveIfDirty(content);
    }

    @Override
    default void onUpdate(CacheEntry entry) {
        onEntryAdded(entry);
    }

    @Override
    default void onRemove(CacheEntry entry, boolean neverStored) {
        onEntryRemoved(entry, neverStored);
    }
}
