/*
 * Immutable holder that pairs a bitmap with a raw metadata map and an int version. It has no
 * behaviour beyond storing the three values.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int version;

    public CachedBitmap(Bitmap bitmap, Map metadata, int version) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.version = version;
    }
}
