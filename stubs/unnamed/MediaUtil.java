// Stand-in for Media3's Util, as the renamed build calls it; hands on to the served class.
package unnamed;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    private MediaUtil() {
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
