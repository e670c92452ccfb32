// Stand-in for Coil's DecodeResult: the decoded drawable and whether it was sampled below full size.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageResult {
    public final Drawable drawable;
    public final boolean isSampled;

    public ImageResult(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}
