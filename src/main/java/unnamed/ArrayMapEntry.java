/*
 * Exposes one key of a compact hash map as a Map.Entry, caching the slot index where the key was
 * found. Reads and writes go to the map's delegate map when it has one. Otherwise the cached index
 * is checked before each use, so the entry still finds its key after it has moved to another slot.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry extends BaseMapEntry {
    public final Object key;
    public int index;
    public final CompactHashMap map;
    
    public ArrayMapEntry(final CompactHashMap map, final int index) {
        super(0);
        this.map = map;
        this.key = map.requireKeys()[index];
        this.index = index;
    }
    
    /**
     * Keeps the cached slot only while it is in range and still holds this key; otherwise it looks
     * the key up again, which yields -1 once the key is gone.
     */
    public final void updateIndex() {
        final int index = this.index;
        if (index == -1 || index >= this.map.size() || !MediaUtils.objectsEqual(this.key, this.map.requireKeys()[this.index])) {
            this.index = this.map.indexOf(this.key);
        }
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final Object getValue() {
        final CompactHashMap map = this.map;
        final Map c = map.delegateOrNull();
        if (c != null) {
            return c.get(this.key);
        }
        this.updateIndex();
        if (this.index == -1) {
            return null;
        }
        return map.requireValues()[this.index];
    }
    
    @Override
    public final Object setValue(final Object value) {
        final CompactHashMap map = this.map;
        final Map c = map.delegateOrNull();
        if (c != null) {
            return c.put(this.key, value);
        }
        this.updateIndex();
        if (this.index == -1) {
            // When the key has been removed, setValue puts it back into the map and reports no
            // previous value.
            map.put(this.key, value);
            return null;
        }
        final Object rawResult = map.requireValues()[this.index];
        map.requireValues()[this.index] = value;
        return rawResult;
    }
}
