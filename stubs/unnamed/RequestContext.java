// Stand-in for Coil's Options: what a fetch or a key is made with (the request headers), and how a
// decoder is to decode (context, target size and scale, bitmap config and colour space).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;

public final class RequestContext {
    public final Map headers;
    public Context context;
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public android.graphics.ColorSpace colorSpace;
    public Format size = Format.ORIGINAL;
    public Scale scale = Scale.FIT;
    // Coil's allowInexactSize: the decode may stop short of the target size rather than upscale.
    public boolean clampScale;
    public boolean allowRgb565;
    public boolean premultiplied = true;

    public RequestContext(Map headers) {
        this.headers = headers != null ? headers : Collections.emptyMap();
    }
}
