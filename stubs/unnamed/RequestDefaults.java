// Stand-in for Coil's DefaultRequestOptions: the values a request takes when its builder leaves them unset.
package unnamed;

import android.graphics.Bitmap;

/**
 * Coil's DefaultRequestOptions also holds the dispatchers a request runs on; this stub has no such
 * fields.
 */
public final class RequestDefaults {
    public final TaskDispatcher placeholder;
    public final TaskDispatcher fallback;
    public final TaskDispatcher error;
    public final TaskDispatcher errorFallback;
    public final SessionFactory resizeScale;
    public final AlarmPrecision precision;
    public final Bitmap.Config config;
    public final boolean allowConversion;
    public final CachePolicy memoryPolicy;
    public final CachePolicy diskPolicy;
    public final CachePolicy networkPolicy;

    public RequestDefaults(TaskDispatcher placeholder, TaskDispatcher fallback, TaskDispatcher error,
            TaskDispatcher errorFallback, SessionFactory resizeScale, AlarmPrecision precision, Bitmap.Config config,
            boolean allowConversion, CachePolicy memoryPolicy, CachePolicy diskPolicy, CachePolicy networkPolicy) {
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.error = error;
        this.errorFallback = errorFallback;
        this.resizeScale = resizeScale;
        this.precision = precision;
        this.config = config;
        this.allowConversion = allowConversion;
        this.memoryPolicy = memoryPolicy;
        this.diskPolicy = diskPolicy;
        this.networkPolicy = networkPolicy;
    }
}
