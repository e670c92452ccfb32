// Stand-in for Coil's RealWeakMemoryCache, as the renamed build calls it: bitmaps that left the strong
// memory cache, held by weak references under their keys.
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class WeakMemoryCache {
    private final HashMap<MemoryCacheKey, ArrayList<Entry>> cache = new HashMap<>();

    private static final class Entry {
        final WeakReference<Bitmap> image;
        final Map extras;
        final int size;

        Entry(Bitmap image, Map extras, int size) {
            this.image = new WeakReference<>(image);
            this.extras = extras;
            this.size = size;
        }
    }

    /**
     * Entries under one key are kept largest first; the same bitmap set again replaces its entry.
     */
    public synchronized void set(MemoryCacheKey key, Bitmap image, Map extras, int size) {
        // Entries whose bitmaps were collected stay in the list here, while Coil's cache prunes
        // cleared references after its set calls.
        ArrayList<Entry> entries = cache.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            cache.put(key, entries);
        }
        Entry entry = new Entry(image, extras, size);
        int index = 0;
        while (index < entries.size()) {
            Entry existing = entries.get(index);
            if (size >= existing.size) {
                if (existing.image.get() == image) {
                    entries.set(index, entry);
                } else {
                    entries.add(index, entry);
                }
                return;
            }
            index++;
        }
        entries.add(entry);
    }
}
