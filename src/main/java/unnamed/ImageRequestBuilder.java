/*
 * Assembles an ImageLoadRequest, either from scratch with library defaults or by copying an
 * existing request so a few fields can be changed. Callers write the public fields directly. build
 * then fills each unset value: resize scale comes from the defaults, and lifecycle, size resolver
 * and scale are derived from the target ImageView or the context. build reads but never stores
 * what it resolves, so changing the target and building again derives those three values afresh.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.List;

public final class ImageRequestBuilder {
    public final List transformations;
    public final ColorSpaceProvider colorSpaceProvider;
    public final LinkedHashMap tags;
    public final boolean allowRgb565;
    public final boolean allowRetry;
    public final PidCounter parametersBuilder;
    public final Context context;
    /**
     * Supplies the bitmap config, precision, fallback resize scale, cache policies and placeholder
     * dispatchers at build time.
     */
    public RequestDefaults defaults;
    public Object tag;
    public RequestListener callback;
    public Scale scale;
    public SessionFactory resizeScale;
    public ImageViewTarget target;
    public SizeResolver sizeResolver;
    public Integer placeholderResId;
    public Integer errorResId;
    public Drawable placeholderDrawable;
    public Drawable errorDrawable;
    /**
     * Lifecycle, sizeResolver and scale are null whenever build must derive them; setImageView and
     * a change of context both reset them to null.
     */
    public Lifecycle lifecycle;

    public ImageRequestBuilder(ImageLoadRequest imageRequest, Context context) {
        this.context = context;
        // Copies the source request's values field by field; its parameters go into a fresh
        // PidCounter, which build later turns back into Parameters.
        this.defaults = imageRequest.extras;
        this.tag = imageRequest.data;
        this.target = imageRequest.target;
        this.callback = imageRequest.listener;
        RequestParameters requestParameters = imageRequest.parameters;
        this.resizeScale = requestParameters.sessionFactory;
        this.transformations = imageRequest.transformations;
        this.colorSpaceProvider = imageRequest.decoder.newProvider();
        this.tags = MapUtils.toLinkedMap(imageRequest.sizeResolver.tags);
        this.allowRgb565 = imageRequest.allowRgb565;
        this.allowRetry = imageRequest.allowRetry;
        Parameters parameters = imageRequest.size;
        this.parametersBuilder = new PidCounter(parameters);
        this.placeholderResId = imageRequest.errorResId;
        this.placeholderDrawable = imageRequest.placeholderDrawable;
        this.errorResId = imageRequest.fallbackResId;
        this.errorDrawable = imageRequest.errorDrawable;
        // Lifecycle, size resolver and scale are only reused when the request belongs to the same context
        if (imageRequest.context == context) {
            this.lifecycle = imageRequest.cacheKeyFactory;
            this.sizeResolver = imageRequest.timeouts;
            this.scale = imageRequest.precision;
            return;
        }
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
    }

    /**
     * Starts from Defaults.defaults with every optional field unset and RGB565 and retry both
     * allowed.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = Defaults.defaults;
        this.tag = null;
        this.target = null;
        this.callback = null;
        this.transformations = EmptyArray.EMPTY;
        this.resizeScale = null;
        this.colorSpaceProvider = null;
        this.tags = null;
        this.allowRgb565 = true;
        this.allowRetry = true;
        this.parametersBuilder = null;
        this.placeholderResId = null;
        this.placeholderDrawable = null;
        this.errorResId = null;
        this.errorDrawable = null;
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
    }

    public final ImageLoadRequest build() {
        SizeResolver resolvedSizeResolver;
        Lifecycle lifecycle;
        Object obj = this.tag;
        // A null tag becomes NullPlaceholder.NULL_REQUEST_DATA, so the built request's data is
        // never null.
        if (obj == null) {
            obj = NullPlaceholder.NULL_REQUEST_DATA;
        }
        Object obj2 = obj;
        ImageViewTarget imageViewTarget = this.target;
        RequestListener requestListener = this.callback;
        RequestDefaults requestDefaults = this.defaults;
        Bitmap.Config config = requestDefaults.config;
        AlarmPrecision alarmPrecision = requestDefaults.precision;
        SessionFactory sessionFactory = this.resizeScale;
        if (sessionFactory == null) {
            sessionFactory = requestDefaults.resizeScale;
        }
        SessionFactory sessionFactory2 = sessionFactory;
        ColorSpaceProvider colorSpaceProvider = this.colorSpaceProvider;
        ColorSpace colorSpace = colorSpaceProvider != null ? colorSpaceProvider.build() : null;
        // With no provider, or a provider whose build returns null, the request gets
        // ColorSpaces.EMPTY.
        if (colorSpace == null) {
            colorSpace = ColorSpaces.EMPTY;
        } else {
            Bitmap.Config[] configArr = ColorSpaces.BITMAP_CONFIGS;
        }
        LinkedHashMap linkedHashMap = this.tags;
        // Tags are frozen into an immutable map, and TagSet.EMPTY is used when the builder holds
        // none.
        TagSet tagSet = linkedHashMap != null ? new TagSet(CollectionUtils.toImmutableMap(linkedHashMap)) : null;
        if (tagSet == null) {
            tagSet = TagSet.EMPTY;
        }
        RequestDefaults requestDefaults2 = this.defaults;
        boolean z = requestDefaults2.allowConversion;
        CachePolicy cachePolicy = requestDefaults2.memoryPolicy;
        CachePolicy cachePolicy2 = requestDefaults2.diskPolicy;
        CachePolicy cachePolicy3 = requestDefaults2.networkPolicy;
        TaskDispatcher taskDispatcher = requestDefaults2.placeholder;
        TaskDispatcher taskDispatcher2 = requestDefaults2.fallback;
        TaskDispatcher taskDispatcher3 = requestDefaults2.error;
        TaskDispatcher taskDispatcher4 = requestDefaults2.errorFallback;
        Context context = this.context;
        Lifecycle lifecycle2 = this.lifecycle;
        if (lifecycle2 == null) {
            ImageViewTarget imageViewTarget2 = this.target;
            // instanceof is false for a null target, so without an ImageView target the walk
            // starts from the builder's own context.
            Context context2 = imageViewTarget2 instanceof ImageViewTarget ? imageViewTarget2.view.getContext() : context;
            // Unwrap the context until a lifecycle owner is found
            while (true) {
                if (context2 instanceof Owner) {
                    lifecycle = ((Owner) context2).getLifecycle();
                } else if (context2 instanceof ContextWrapper) {
                    context2 = ((ContextWrapper) context2).getBaseContext();
                    continue;
                } else {
                    lifecycle = null;
                }
                break;
            }
            // When no context in the wrapper chain is an Owner, the request falls back to the
            // shared GlobalLifecycle.
            if (lifecycle == null) {
                lifecycle2 = GlobalLifecycle.instance;
            } else {
                lifecycle2 = lifecycle;
            }
        }
        SizeResolver sizeResolver = this.sizeResolver;
        if (sizeResolver == null) {
            ImageViewTarget imageViewTarget3 = this.target;
            if (imageViewTarget3 instanceof ImageViewTarget) {
                ImageView imageView = imageViewTarget3.view;
                if (imageView != null) {
                    ImageView.ScaleType scaleType = imageView.getScaleType();
                    // CENTER and MATRIX draw the image without fitting it to the view, so the
                    // image is loaded at its original size; every other scale type sizes the
                    // request from the view.
                    if (scaleType != ImageView.ScaleType.CENTER && scaleType != ImageView.ScaleType.MATRIX) {
                        resolvedSizeResolver = new ViewSizeResolver(imageView);
                    } else {
                        Format format = Format.ORIGINAL;
                        resolvedSizeResolver = new OriginalSizeResolver();
                    }
                } else {
                    resolvedSizeResolver = new ViewSizeResolver(imageView);
                }
            } else {
                // Without an ImageView target, the size comes from the context.
                resolvedSizeResolver = new ContextSizeResolver(context);
            }
        } else {
            resolvedSizeResolver = sizeResolver;
        }
        Scale scale = this.scale;
        if (scale == null) {
            ImageViewTarget imageViewTarget4 = this.target;
            if (!(imageViewTarget4 instanceof ImageViewTarget)) {
                imageViewTarget4 = null;
            }
            ImageView imageView2 = imageViewTarget4 != null ? imageViewTarget4.view : null;
            ImageView imageView3 = imageView2 instanceof ImageView ? imageView2 : null;
            // FIT is the default and is kept when there is no ImageView. With a view, scale types
            // mapped to 1 through 4 keep FIT, and all others switch to FILL, including a null
            // scale type, which maps to -1.
            scale = Scale.FIT;
            if (imageView3 != null) {
                Bitmap.Config[] configArr = ColorSpaces.BITMAP_CONFIGS;
                ImageView.ScaleType scaleType2 = imageView3.getScaleType();
                int mapped = scaleType2 == null ? -1 : ScaleTypeSwitchMap.$SwitchMap$unnamed$tw[scaleType2.ordinal()];
                if (mapped != 1 && mapped != 2 && mapped != 3 && mapped != 4) {
                    scale = Scale.FILL;
                }
            }
        }
        Scale scale2 = scale;
        Parameters parameters = null;
        PidCounter pidCounter = this.parametersBuilder;
        if (pidCounter != null) {
            // Parameters come from the builder's counters, or are Parameters.EMPTY when the
            // builder started from scratch.
            parameters = new Parameters(CollectionUtils.toImmutableMap(pidCounter.counters));
        }
        Parameters parameters2 = parameters;
        if (parameters2 == null) {
            parameters2 = Parameters.EMPTY;
        }
        Parameters parameters3 = parameters2;
        Integer num = this.placeholderResId;
        Drawable drawable = this.placeholderDrawable;
        Integer num2 = this.errorResId;
        Drawable drawable2 = this.errorDrawable;
        // Built from the raw resizeScale field, not the fallback chosen above, so a request built
        // on defaults carries null here.
        RequestParameters requestParameters = new RequestParameters(this.resizeScale);
        RequestDefaults requestDefaults3 = this.defaults;
        // The literal false fills one of the request's flags. allowConversion and the three cache
        // policies come straight from the defaults.
        return new ImageLoadRequest(context, obj2, imageViewTarget, requestListener, config, alarmPrecision, this.transformations, sessionFactory2, colorSpace, tagSet, this.allowRgb565, z, false, this.allowRetry, cachePolicy, cachePolicy2, cachePolicy3, taskDispatcher, taskDispatcher2, taskDispatcher3, taskDispatcher4, lifecycle2, resolvedSizeResolver, scale2, parameters3, num, drawable, num2, drawable2, requestParameters, requestDefaults3);
    }

    public final void setImageView(ImageView imageView) {
        // Clearing the three derived fields makes the next build resolve lifecycle, size resolver
        // and scale from this view instead of reusing values copied from another request.
        this.target = new ImageViewTarget(imageView);
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
    }
}
