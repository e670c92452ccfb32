// Stand-in for Media3's Util.closeQuietly, as the renamed build calls it.
package unnamed;

import androidx.media3.common.util.Util;
import java.io.Closeable;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
