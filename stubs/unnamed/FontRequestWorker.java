// Stand-in for androidx.core's FontRequestWorker: fetches a font from a font provider, keeps the
// typefaces it made by request id, and shares one background load among callers of the same font.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.LruCache;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontRequestWorker {
    public static final LruCache<Object, Object> cache = new LruCache<>(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock = new Object();
    /** The replies waiting for a load in progress, by request id plus weight. */
    public static final LookupMap pendingReplies = new LookupMap();

    static {
        // One background thread, named like the library's, let go after 10 s idle.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(),
                runnable -> {
                    Thread thread = new Thread(() -> {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        runnable.run();
                    }, "fonts-androidx");
                    return thread;
                });
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    private FontRequestWorker() {
    }

    /**
     * Loads the font on the calling thread. The failure reasons are those of FontRequestCallback: -1
     * provider not found, -2 wrong certificates, -3 load error, 1 font not found, or the provider's
     * own positive result code.
     */
    public static TypefaceResult getFontSync(String cacheId, Context context, FontRequest request, int style) {
        Typeface cached = (Typeface) cache.get(cacheId);
        if (cached != null) {
            return new TypefaceResult(cached);
        }
        FontLookupResult lookup;
        try {
            lookup = AppUtils.queryFontProvider(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }
        int status = statusOf(lookup);
        if (status != 0) {
            return new TypefaceResult(status);
        }
        Typeface typeface = TypefaceLoader.impl.createFromFontFiles(context, lookup.fonts, style);
        if (typeface == null) {
            return new TypefaceResult(-3);
        }
        cache.put(cacheId, typeface);
        return new TypefaceResult(typeface);
    }

    private static int statusOf(FontLookupResult lookup) {
        if (lookup.statusCode != 0) {
            return lookup.statusCode == 1 ? -2 : -3;
        }
        ProviderFontEntry[] fonts = lookup.fonts;
        if (fonts == null || fonts.length == 0) {
            return 1;
        }
        for (ProviderFontEntry font : fonts) {
            int code = font.resultCode;
            if (code != 0) {
                return code < 0 ? -3 : code;
            }
        }
        return 0;
    }
}
