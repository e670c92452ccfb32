// Stand-in for Media3's SimpleCache, as the renamed build's cache sink calls it: resources cached as
// span files in ten numbered subdirectories of cacheDir, an index of the resources (stored in
// "cached_content_index.exi"), an optional index of the span files, and a least-recently-used
// evictor that keeps the cache under its size limit.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class Cache {
    public final File cacheDir;
    public final ContentIndex index;
    /** Null when the span files are not indexed apart from their names. */
    public final FileIndex fileIndex;
    public final Evictor evictor;
    public final Random random = new SecureRandom();
    public long totalSpace;
    public CacheException initializationException;

    public Cache(File cacheDir, long maxBytes, FileIndex fileIndex) {
        this.cacheDir = cacheDir;
        this.index = new ContentIndex(new File(cacheDir, "cached_content_index.exi"));
        this.fileIndex = fileIndex;
        this.evictor = new Evictor(maxBytes);
        // This loads on the calling thread and never locks cacheDir; Media3's SimpleCache
        // initializes on a thread of its own and refuses a folder that another instance holds.
        synchronized (this) {
            try {
                createDirectory(cacheDir);
                index.load();
                rebuildIndex();
            } catch (IOException e) {
                initializationException = e instanceof CacheException ? (CacheException) e : new CacheException(e);
            }
        }
    }

    public synchronized void ensureInitialized() throws CacheException {
        if (initializationException != null) {
            throw initializationException;
        }
    }

    public static void createDirectory(File directory) throws CacheException {
        if (!directory.mkdirs() && !directory.isDirectory()) {
            throw new CacheException("Failed to create cache directory: " + directory);
        }
    }

    /** Drops what is known of the spans and adds every span file found under cacheDir again. */
    public synchronized void rebuildIndex() {
        for (CacheEntry entry : index.entries.values()) {
            entry.spans.clear();
        }
        evictor.spans.clear();
        totalSpace = 0;
        addSpanFiles(cacheDir, true);
    }

    private void addSpanFiles(File directory, boolean isRoot) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (isRoot && file.isDirectory()) {
                addSpanFiles(file, false);
            } else if (!(isRoot && file.getName().equals("cached_content_index.exi"))) {
                // Length and time always come from the file and its name here; Media3 takes them
                // from fileIndex when it holds a record of the file.
                CacheSpan span = file.length() > 0 ? CacheSpan.fromFile(file, -1, -9223372036854775807L, index) : null;
                if (span != null) {
                    addSpan(span);
                } else {
                    file.delete();
                }
            }
        }
    }

    public synchronized void addSpan(CacheSpan span) {
        index.getOrAdd(span.key).spans.add(span);
        totalSpace += span.length;
        evictor.spans.add(span);
    }

    public synchronized void removeSpan(CacheSpan span) {
        CacheEntry entry = index.get(span.key);
        if (entry == null || !entry.spans.remove(span)) {
            return;
        }
        // Here fileIndex keeps the file's record and an emptied entry is never dropped; Media3's
        // removeSpan removes the record and may drop the entry.
        span.file.delete();
        totalSpace -= span.length;
        evictor.spans.remove(span);
    }

    /** The resources by key, and the key of each id; ids are assigned once and kept. */
    public static final class ContentIndex {
        public final File file;
        public final HashMap<String, CacheEntry> entries = new HashMap<>();
        public final HashMap<Integer, String> idToKey = new HashMap<>();

        public ContentIndex(File file) {
            this.file = file;
        }

        public CacheEntry get(String key) {
            return entries.get(key);
        }

        public String getKeyForId(int id) {
            return idToKey.get(id);
        }

        public CacheEntry getOrAdd(String key) {
            CacheEntry entry = entries.get(key);
            if (entry == null) {
                // This takes the lowest free id; Media3 takes one past the highest id and looks
                // for the lowest free one only when that overflows.
                int id = 0;
                while (idToKey.containsKey(id)) {
                    id++;
                }
                entry = new CacheEntry(id, key, ContentMetadata.EMPTY);
                entries.put(key, entry);
                idToKey.put(id, key);
            }
            return entry;
        }

        /** Each resource as its id, key and metadata values. */
        public void store() throws IOException {
            File temp = new File(file.getPath() + ".new");
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
                // No version, flags or checksum are written, unlike Media3's index file, so
                // neither can read the other's file.
                out.writeInt(entries.size());
                for (CacheEntry entry : entries.values()) {
                    out.writeInt(entry.id);
                    out.writeUTF(entry.key);
                    Map<String, byte[]> values = entry.metadata.metadata;
                    out.writeInt(values.size());
                    for (Map.Entry<String, byte[]> value : values.entrySet()) {
                        out.writeUTF(value.getKey());
                        out.writeInt(value.getValue().length);
                        out.write(value.getValue());
                    }
                }
            }
            if (!temp.renameTo(file)) {
                temp.delete();
                throw new IOException("Failed to store cache index: " + file);
            }
        }

        public void load() throws IOException {
            if (!file.exists()) {
                return;
            }
            // A truncated or corrupt file throws here and leaves the cache failed; Media3 discards
            // an unreadable index and starts empty.
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    int id = in.readInt();
                    String key = in.readUTF();
                    int valueCount = in.readInt();
                    HashMap<String, byte[]> values = new HashMap<>();
                    for (int j = 0; j < valueCount; j++) {
                        String name = in.readUTF();
                        byte[] value = new byte[in.readInt()];
                        in.readFully(value);
                        values.put(name, value);
                    }
                    entries.put(key, new CacheEntry(id, key, new ContentMetadata(values)));
                    idToKey.put(id, key);
                }
            }
        }
    }

    /** The length and last-touch time of each span file, by file name. */
    public static final class FileIndex {
        public final HashMap<String, long[]> files = new HashMap<>();

        public void put(long length, long lastTouchTimestamp, String name) throws IOException {
            files.put(name, new long[] {length, lastTouchTimestamp});
        }
    }

    /** Media3's LeastRecentlyUsedCacheEvictor: evicts the least recently touched spans first. */
    public static final class Evictor {
        public final long maxBytes;
        public final ArrayList<CacheSpan> spans = new ArrayList<>();

        public Evictor(long maxBytes) {
            this.maxBytes = maxBytes;
        }

        /** Makes room for bytes more, evicting until the total fits or nothing is left. */
        public void reserve(Cache cache, long bytes) {
            while (cache.totalSpace + bytes > maxBytes && !spans.isEmpty()) {
                CacheSpan oldest = spans.get(0);
                for (CacheSpan span : spans) {
                    if (span.lastTouchTimestamp < oldest.lastTouchTimestamp) {
                        oldest = span;
                    }
                }
                cache.removeSpan(oldest);
            }
        }
    }
}
