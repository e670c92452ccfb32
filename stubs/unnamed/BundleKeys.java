// Stand-in for Media3's Util (androidx.media3.common.util.Util), as the renamed build calls its
// members; each hands on to the served Util. The string constants are names the shrunk build left
// behind where it read them into unused locals.
package unnamed;

import android.os.Handler;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class BundleKeys {
    public static final String KEY = "key";
    public static final String DEFAULT_KEY = "cryptoData";
    public static final String DEFAULT_STRING = "";
    public static final String SHARED_STRING = "data";
    public static final String PREFIX = "cache";
    public static final String UNUSED = "unused";
    public static final String DEVICE_INFO = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;
    public static final byte[] EMPTY_BYTES = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
    public static final long[] EMPTY_LONGS = androidx.media3.common.util.Util.EMPTY_LONG_ARRAY;

    private BundleKeys() {
    }

    /** The Bundle key of field number n, as Media3 writes it (base 36). */
    public static String keyOf(int field) {
        return androidx.media3.common.util.Util.intToStringMaxRadix(field);
    }

    public static String fieldKey(int field) {
        return keyOf(field);
    }

    public static String toKey(int field) {
        return keyOf(field);
    }

    /** A key must be neither null nor empty. */
    public static String requireKey(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("key must not be empty");
        }
        return key;
    }

    /** Index of the largest value at or below the target, staying at 0 or above. */
    public static int binarySearchFloor(long[] values, long value, boolean inclusive) {
        return androidx.media3.common.util.Util.binarySearchFloor(values, value, inclusive, true);
    }

    /** Index of the smallest value at or above the target; values.length when there is none. */
    public static int binarySearchCeil(long[] values, long value, boolean inclusive) {
        return androidx.media3.common.util.Util.binarySearchCeil(values, value, inclusive, false);
    }

    public static long msToUs(long timeMs) {
        return androidx.media3.common.util.Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return androidx.media3.common.util.Util.usToMs(timeUs);
    }

    public static String normalizeLanguage(String language) {
        return androidx.media3.common.util.Util.normalizeLanguageCode(language);
    }

    public static Handler createHandler(Handler.Callback callback) {
        return androidx.media3.common.util.Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /** Closes without throwing; an object that is not Closeable is left as it is. */
    public static void closeQuietly(Object closeable) {
        // Takes any object: a Closeable goes to Util.closeQuietly, a DataSource2 is closed with
        // its IOException dropped, and anything else is ignored; Media3's Util.closeQuietly
        // accepts only a Closeable.
        if (closeable instanceof Closeable) {
            androidx.media3.common.util.Util.closeQuietly((Closeable) closeable);
        } else if (closeable instanceof DataSource2) {
            try {
                ((DataSource2) closeable).close();
            } catch (IOException e) {
                // Ignored, as closeQuietly does.
            }
        }
    }

    public static int channelMaskFor(int channelCount) {
        return androidx.media3.common.util.Util.getAudioTrackChannelConfig(channelCount);
    }

    public static int minSdkForEncoding(int encoding) {
        return androidx.media3.common.util.Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding);
    }

    public static void removeRange(List list, int fromIndex, int toIndex) {
        androidx.media3.common.util.Util.removeRange(list, fromIndex, toIndex);
    }
}
