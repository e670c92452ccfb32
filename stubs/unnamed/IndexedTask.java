// Stand-in for two renamed pieces under one name: the analytics event lambda of Media3's player
// (event time, value, kind) and the FileNotFoundException helper of Okio's FileSystem.
package unnamed;

import java.io.FileNotFoundException;

public final class IndexedTask {
    public final Object eventTime;
    public final Object value;
    public final int kind;

    public IndexedTask(Object eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }

    /** Throws FileNotFoundException with message followed by path. */
    public static void raise(FilePath path, String message) {
        throw Buffer2.sneaky(new FileNotFoundException(message + path));
    }
}
