// Stand-in for the precondition, clock and colour helpers that the shrunk build merged into one class
// (Guava's Preconditions, Media3's Assertions, Okio's bounds checks, Material's colour layering).
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

public final class Assertions3 {
    public static final Object initLock = new Object();
    public static final Object timeLock = new Object();
    public static boolean initialized;
    public static long startTime;

    private Assertions3() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String template, long value) {
        if (!expression) {
            // Every %s in the template gets the value here, whereas Guava's lenientFormat fills
            // only the first and leaves later ones as written.
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkBounds(int fromIndex, int toIndex, int length) {
        if (fromIndex < 0 || toIndex > length || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex
                    + ", size: " + length);
        }
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset
                    + " byteCount=" + byteCount);
        }
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** overlay laid over base with the given opacity, as one opaque colour. */
    public static int blend(float overlayAlpha, int base, int overlay) {
        float a = overlayAlpha * (overlay >>> 24) / 255f;
        int r = Math.round(((overlay >> 16) & 255) * a + ((base >> 16) & 255) * (1 - a));
        int g = Math.round(((overlay >> 8) & 255) * a + ((base >> 8) & 255) * (1 - a));
        int b = Math.round((overlay & 255) * a + (base & 255) * (1 - a));
        // This keeps the base's alpha and leaves it out of the mix. Material's layer composites
        // both alphas, rounds the overlay alpha to a whole number first and divides in integers,
        // so the two agree only roughly, and only for an opaque base.
        return (base & 0xff000000) | (r << 16) | (g << 8) | b;
    }

    /** The colour that the view's theme gives the attribute, or 0 where it gives none. */
    public static int resolveAttrColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    public static Pair keyOf(PlaylistChannel channel) {
        return new Pair(channel.sourceId, channel.id);
    }

    public static RtpUrl parseRtpUrl(String url) {
        return StreamAddresses.parseAddress(url);
    }

    /** kotlinx.coroutines' getOrCreateCancellableContinuation: a cancellable continuation over the intercepted caller. */
    public static Releasable2 cancellable(kotlin.coroutines.Continuation intercepted) {
        // This makes a new continuation on every call, whereas kotlinx's
        // getOrCreateCancellableContinuation may reuse one that a dispatched continuation already
        // holds.
        Releasable2 continuation = new Releasable2(1, intercepted);
        continuation.initCancellability();
        return continuation;
    }

    /** The delay source of a context (its dispatcher when that can delay, else kotlinx's default one). */
    public static ContextBridge.DelayView asScheduler(kotlin.coroutines.CoroutineContext context) {
        return new ContextBridge.DelayView(context);
    }

    /** A scope of the renamed build over kotlinx.coroutines' CoroutineScope(context). */
    public static CoroutineScope scopeOf(kotlin.coroutines.CoroutineContext context) {
        return CoroutineBuildersKt.scopeOf(context);
    }
    /** Coil's ImageLoader.Builder(context).build(): one loader over the application context. */
    public static AppImageLoader createImageLoader(android.content.Context context) {
        android.content.Context app = context.getApplicationContext();
        return new AppImageLoader(app != null ? app : context);
    }
}
