package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** Reads the current display metrics of a context. */
public final class ScreenInfo {
    public final Context context;

    public ScreenInfo(Context context) {
        this.context = context;
    }

    public ScreenMetrics current() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenMetrics(metrics.widthPixels, metrics.heightPixels, metrics.density);
    }
}
