// Stand-in for Coil's DisplaySizeResolver: the display's size.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ContextSizeResolver implements SizeResolver {
    public final Context context;

    public ContextSizeResolver(Context context) {
        this.context = context;
    }

    @Override
    public Object resolve(ResumeFrame continuation) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        PixelSize side = new PixelSize(max);
        return new Format(side, side);
    }
}
