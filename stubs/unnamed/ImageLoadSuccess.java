// Stand-in for Coil's SuccessResult as request listeners receive it.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageLoadSuccess {
    public final Drawable drawable;
    public final ImageLoadRequest request;
    public final boolean fromMemoryCache;

    public ImageLoadSuccess(Drawable drawable, ImageLoadRequest request, boolean fromMemoryCache) {
        this.drawable = drawable;
        this.request = request;
        this.fromMemoryCache = fromMemoryCache;
    }
}
