/*
 * Converts dp to pixels with the system display density. It also builds rounded fills, and section
 * lists that build() freezes in place.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * Sizes in dp for the channel panel, and its group list builder.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static int dp(int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 px, which Math.round makes 5.
        return Math.round(dpF(dp));
    }

    public static float dpF(int dp) {
        // Resources.getSystem gives the device-wide density, not a context's overridden
        // configuration.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** A solid fill with rounded corners; the radius is in dp. */
    public static GradientDrawable roundedRect(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpF(radiusDp));
        return drawable;
    }

    public static SectionList newListBuilder() {
        return new SectionList();
    }

    /** Freezes the list built by newListBuilder, so later adds fail. */
    public static SectionList build(SectionList list) {
        // Freezes the list in place and returns the same object, not a copy.
        list.freeze();
        return list;
    }
}
