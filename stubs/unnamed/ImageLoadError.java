// Stand-in for Coil's ErrorResult.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageLoadError {
    public final Drawable drawable;
    public final ImageLoadRequest request;
    public final Throwable throwable;

    /**
     * Unlike Coil, a null request or throwable is accepted.
     */
    public ImageLoadError(Drawable drawable, ImageLoadRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }
}
