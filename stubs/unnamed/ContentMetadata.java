// Stand-in for Media3's DefaultContentMetadata (androidx.media3.datasource.cache), as the renamed
// build calls it: the metadata stored with a cached resource, as named byte values. "exo_len" holds
// the content length as an 8-byte big-endian long.
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ContentMetadata {
    public static final ContentMetadata EMPTY = new ContentMetadata(Collections.emptyMap());

    public final Map<String, byte[]> metadata;

    public ContentMetadata(Map<String, byte[]> metadata) {
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** The named values, as StreamSourceManager.writeEntries walks them. */
    public Map<String, byte[]> getValues() {
        return metadata;
    }

    public long get(String key, long defaultValue) {
        byte[] bytes = metadata.get(key);
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : defaultValue;
    }

    /** The content length, or -1 (C.LENGTH_UNSET) when it is not known. */
    public long getContentLength() {
        return get("exo_len", -1L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentMetadata)) {
            return false;
        }
        Map<String, byte[]> other = ((ContentMetadata) o).metadata;
        if (metadata.size() != other.size()) {
            return false;
        }
        for (Map.Entry<String, byte[]> entry : metadata.entrySet()) {
            if (!Arrays.equals(entry.getValue(), other.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<String, byte[]> entry : metadata.entrySet()) {
            hash += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
        }
        return hash;
    }
}
