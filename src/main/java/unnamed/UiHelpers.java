/*
 * Thin forwarders to UiUtils, so the preview panel gets the same dp rounding and rounded fills as
 * the channel panel.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * Sizes in dp and backgrounds for the preview panel.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static int dp(int dp) {
        return UiUtils.dp(dp);
    }

    public static GradientDrawable roundedBackground(int color, int radiusDp) {
        return UiUtils.roundedRect(color, radiusDp);
    }
}
