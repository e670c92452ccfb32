// Stand-in for Coil's ImageRequest, as the renamed build calls it: the values of one image load.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

public final class ImageRequest {
    public final Context context;
    public final Object data;
    public final ImageViewTarget target;
    public final RequestListener listener;
    public final Bitmap.Config config;
    public final AlarmPrecision bitmapPrecision;
    public final List transformations;
    public final SessionFactory transitionFactory;
    public final ColorSpace decoder;
    public final TagSet sizeResolver;
    public final boolean allowRgb565;
    public final boolean allowHardware;
    public final boolean allowConversion;
    public final boolean allowRetry;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final TaskDispatcher placeholder;
    public final TaskDispatcher fallback;
    public final TaskDispatcher error;
    public final TaskDispatcher interceptor;
    public final Lifecycle cacheKeyFactory;
    public final SizeResolver timeouts;
    public final Scale precision;
    public final Parameters size;
    // Coil's order: placeholder resource, placeholder drawable, error resource, error drawable.
    public final Integer errorResId;
    public final Drawable placeholderDrawable;
    public final Integer fallbackResId;
    public final Drawable errorDrawable;
    public final RequestParameters parameters;
    public final RequestDefaults extras;

    public ImageRequest(Context context, Object data, ImageViewTarget target, RequestListener listener,
            Bitmap.Config config, AlarmPrecision bitmapPrecision, List transformations,
            SessionFactory transitionFactory, ColorSpace decoder, TagSet sizeResolver, boolean allowRgb565,
            boolean allowHardware, boolean allowConversion, boolean allowRetry, CachePolicy memoryCachePolicy,
            CachePolicy diskCachePolicy, CachePolicy networkCachePolicy, TaskDispatcher placeholder,
            TaskDispatcher fallback, TaskDispatcher error, TaskDispatcher interceptor, Lifecycle cacheKeyFactory,
            SizeResolver timeouts, Scale precision, Parameters size, Integer errorResId,
            Drawable placeholderDrawable, Integer fallbackResId, Drawable errorDrawable,
            RequestParameters parameters, RequestDefaults extras) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.config = config;
        this.bitmapPrecision = bitmapPrecision;
        this.transformations = transformations;
        this.transitionFactory = transitionFactory;
        this.decoder = decoder;
        this.sizeResolver = sizeResolver;
        this.allowRgb565 = allowRgb565;
        this.allowHardware = allowHardware;
        this.allowConversion = allowConversion;
        this.allowRetry = allowRetry;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.error = error;
        this.interceptor = interceptor;
        this.cacheKeyFactory = cacheKeyFactory;
        this.timeouts = timeouts;
        this.precision = precision;
        this.size = size;
        this.errorResId = errorResId;
        this.placeholderDrawable = placeholderDrawable;
        this.fallbackResId = fallbackResId;
        this.errorDrawable = errorDrawable;
        this.parameters = parameters;
        this.extras = extras;
    }
}
