// Stand-in for the constants of Coil's Utils that the request builder reads.
package unnamed;

import android.graphics.Bitmap;

public final class ColorSpaces {
    public static final ColorSpace EMPTY = new ColorSpace(new String[0]);
    public static final Bitmap.Config[] BITMAP_CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private ColorSpaces() {
    }
}
