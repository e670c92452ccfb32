/*
 * Holds every setting of one image-load request as public final fields and gives the request value
 * equality. The constructor stores each argument as given. equals compares the fields pairwise,
 * and hashCode folds them into one int with the usual multiply-by-31 scheme. Settings such as
 * config, scale, the three cache policies and precision are compared by reference. Nullable ones
 * go through ObjectsUtil.equal. data, sizeResolver, timeouts, size and parameters use their own
 * equals, so those five must be non-null on the receiving request whenever two requests are
 * compared.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.List;

public final class ImageLoadRequest {
    public final Context context;
    public final Object data;
    public final ImageViewTarget target;
    public final RequestListener listener;
    public final Bitmap.Config config;
    public final AlarmPrecision scale;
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
    public final Integer errorResId;
    public final Drawable placeholderDrawable;
    public final Integer fallbackResId;
    public final Drawable errorDrawable;
    public final RequestParameters parameters;
    public final RequestDefaults extras;

    /**
     * Stores every argument by reference without checks or copies, so a list passed as
     * transformations still reflects later changes made by the caller.
     */
    public ImageLoadRequest(Context context, Object data, ImageViewTarget target, RequestListener listener,
            Bitmap.Config config, AlarmPrecision scale, List transformations,
            SessionFactory transitionFactory, ColorSpace decoder, TagSet sizeResolver, boolean allowRgb565,
            boolean allowHardware, boolean allowConversion, boolean allowRetry, CachePolicy memoryCachePolicy,
            CachePolicy diskCachePolicy, CachePolicy networkCachePolicy, TaskDispatcher placeholder,
            TaskDispatcher fallback, TaskDispatcher error, TaskDispatcher interceptor,
            Lifecycle cacheKeyFactory, SizeResolver timeouts, Scale precision, Parameters size,
            Integer errorResId, Drawable placeholderDrawable, Integer fallbackResId,
            Drawable errorDrawable, RequestParameters parameters, RequestDefaults extras) {
         this.context = context;
         this.data = data;
         this.target = target;
         this.listener = listener;
         this.config = config;
         this.scale = scale;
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

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true at once without comparing any field.
        if (this != o) {
            if (o instanceof ImageLoadRequest) {
                ImageLoadRequest other = (ImageLoadRequest) o;
                // Every clause must hold, and evaluation stops at the first mismatch. The direct
                // equals calls on this request's data, sizeResolver, timeouts, size and parameters
                // run only if every earlier clause passed.
                if (ObjectsUtil.equal(this.context, other.context) && this.data.equals(other.data)
                        && ObjectsUtil.equal(this.target, other.target) && ObjectsUtil.equal(this.listener, other.listener)
                        && this.config == other.config && this.scale == other.scale
                        && ObjectsUtil.equal(this.transformations, other.transformations)
                        && ObjectsUtil.equal(this.transitionFactory, other.transitionFactory)
                        && ObjectsUtil.equal(this.decoder, other.decoder) && this.sizeResolver.equals(other.sizeResolver)
                        && this.allowRgb565 == other.allowRgb565 && this.allowHardware == other.allowHardware
                        && this.allowConversion == other.allowConversion && this.allowRetry == other.allowRetry
                        && this.memoryCachePolicy == other.memoryCachePolicy
                        && this.diskCachePolicy == other.diskCachePolicy
                        && this.networkCachePolicy == other.networkCachePolicy
                        && ObjectsUtil.equal(this.placeholder, other.placeholder)
                        && ObjectsUtil.equal(this.fallback, other.fallback) && ObjectsUtil.equal(this.error, other.error)
                        && ObjectsUtil.equal(this.interceptor, other.interceptor)
                        && ObjectsUtil.equal(this.errorResId, other.errorResId)
                        && ObjectsUtil.equal(this.placeholderDrawable, other.placeholderDrawable)
                        && ObjectsUtil.equal(this.fallbackResId, other.fallbackResId)
                        && ObjectsUtil.equal(this.errorDrawable, other.errorDrawable)
                        && ObjectsUtil.equal(this.cacheKeyFactory, other.cacheKeyFactory)
                        && this.timeouts.equals(other.timeouts) && this.precision == other.precision
                        && this.size.equals(other.size) && this.parameters.equals(other.parameters)
                        && ObjectsUtil.equal(this.extras, other.extras)) {
                    return true;
                }
            }

            // Reached for a null or non-ImageLoadRequest argument, or when any compared field
            // differs.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts the running hash from context, so context must be non-null here. Example: a
        // context hash of 1 gives 31, and a data hash of 2 then gives (2 + 31) * 31 = 1023.
        int hash = this.context.hashCode() * 31;
        hash = (this.data.hashCode() + hash) * 31;
        ImageViewTarget target = this.target;
        // A null target or listener contributes 0; for a target, only its view is hashed.
        hash = (hash + (target != null ? target.view.hashCode() : 0)) * 31;
        RequestListener listener = this.listener;
        // 29791 is 31 cubed and 961 below is 31 squared, so these steps shift the running hash by
        // more than one position at a time.
        hash = (hash + (listener != null ? listener.hashCode() : 0)) * 29791;
        hash = (this.config.hashCode() + hash) * 961;
        // The transformations list is mixed in by HashUtils.mixHash with factor 31, on top of the
        // scaled hash.
        hash = HashUtils.mixHash((this.scale.hashCode() + hash) * 29791, 31, this.transformations);
        // The decoder contributes the contents of its bytes array through Arrays.hashCode, so
        // decoders with equal bytes hash alike.
        hash = ((this.transitionFactory.hashCode() + hash) * 31 + Arrays.hashCode(this.decoder.bytes)) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each of the four
        // flags is added and then multiplied by 31.
        hash = ((((HashUtils.mixValue(this.sizeResolver.tags, hash, 31) + (this.allowRgb565 ? 1231 : 1237)) * 31
                + (this.allowHardware ? 1231 : 1237)) * 31 + (this.allowConversion ? 1231 : 1237)) * 31
                + (this.allowRetry ? 1231 : 1237)) * 31;
        hash = (this.memoryCachePolicy.hashCode() + hash) * 31;
        hash = (this.diskCachePolicy.hashCode() + hash) * 31;
        hash = (this.networkCachePolicy.hashCode() + hash) * 31;
        hash = (this.placeholder.hashCode() + hash) * 31;
        hash = (this.fallback.hashCode() + hash) * 31;
        hash = (this.error.hashCode() + hash) * 31;
        hash = (this.interceptor.hashCode() + hash) * 31;
        hash = (this.cacheKeyFactory.hashCode() + hash) * 31;
        hash = (this.timeouts.hashCode() + hash) * 31;
        hash = (this.precision.hashCode() + hash) * 31;
        // size contributes its entries through HashUtils.mixValue with factor 961.
        hash = HashUtils.mixValue(this.size.entries, hash, 961);
        Integer errorResId = this.errorResId;
        hash = (hash + (errorResId != null ? errorResId.hashCode() : 0)) * 31;
        Drawable placeholderDrawable = this.placeholderDrawable;
        hash = (hash + (placeholderDrawable != null ? placeholderDrawable.hashCode() : 0)) * 31;
        Integer fallbackResId = this.fallbackResId;
        hash = (hash + (fallbackResId != null ? fallbackResId.hashCode() : 0)) * 31;
        Drawable errorDrawable = this.errorDrawable;
        // Another factor of 31 cubed before parameters; extras is added last with no final
        // multiply.
        hash = (hash + (errorDrawable != null ? errorDrawable.hashCode() : 0)) * 29791;
        hash = (this.parameters.hashCode() + hash) * 31;
        return this.extras.hashCode() + hash;
    }

}
