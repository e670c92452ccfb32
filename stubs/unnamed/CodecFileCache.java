// Stand-in for Coil's file descriptor counter (hardware bitmaps): the process's open descriptors are
// listed from dir at most every 30 calls or 30 s, and fewEntries remembers whether they were under
// the limit. Guarded by lock.
package unnamed;

import java.io.File;

public final class CodecFileCache {
    public static final Object lock = new Object();
    public static final File dir = new File("/proc/self/fd");
    public static int callCount = 30;
    public static long lastScanMs;
    public static boolean fewEntries = true;

    private CodecFileCache() {
    }
}
