package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** Places a child of a FrameLayout at a position and size given in dp. */
public final class ViewLayouts {
    private ViewLayouts() {
    }

    public static void setFrameLayoutParams(View view, int leftDp, int topDp, int widthDp, int heightDp) {
        float density = view.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(widthDp * density),
                Math.round(heightDp * density));
        params.leftMargin = Math.round(leftDp * density);
        params.topMargin = Math.round(topDp * density);
        view.setLayoutParams(params);
    }
}
