// Stand-in for pieces of Media3's Util (EMPTY_BYTE_ARRAY, intToStringMaxRadix, createHandler) and
// MediaLibraryInfo.TAG, merged under one name by the renamed build; each hands on to Media3.
package unnamed;

import android.os.Handler;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.util.Util;

public final class ByteConstants {
    public static final byte[] EMPTY = Util.EMPTY_BYTE_ARRAY;
    public static final String tag = MediaLibraryInfo.TAG;

    private ByteConstants() {
    }

    public static String intToString(int i) {
        return Util.intToStringMaxRadix(i);
    }

    /** A handler on the current thread's looper, or the main looper when the thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }
}
