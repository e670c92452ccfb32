/*
 * Converts dp to pixels by delegating to UiUtils.dp.
 */
package unnamed;

/**
 * dp to pixels for the preview card.
 */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static int dpToPx(int dp) {
        return UiUtils.dp(dp);
    }
}
