// Stand-in for Coil's SuccessResult as request listeners receive it.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageLoadSuccess {
    public final Drawable drawable;
    public final ImageLoadRequest request;
    public final boolean fromMemoryCache;
    public final MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public ImageLoadSuccess(Drawable drawable, ImageLoadRequest request, boolean fromMemoryCache) {
        this.drawable = drawable;
        this.request = request;
        this.fromMemoryCache = fromMemoryCache;
        this.memoryCacheKey = null;
        this.diskCacheKey = null;
        this.isSampled = false;
        this.isPlaceholderCached = false;
    }

    /** The engine's result: memoryCacheKey is set only when the bitmap was written to the memory cache. */
    public ImageLoadSuccess(Drawable drawable, ImageLoadRequest request, ImageDataSource dataSource,
            MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        // Only the memory-cache case survives, as a flag; Coil's SuccessResult keeps the data
        // source itself, so MEMORY, DISK and NETWORK look alike here.
        this.fromMemoryCache = dataSource == ImageDataSource.MEMORY_CACHE;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
