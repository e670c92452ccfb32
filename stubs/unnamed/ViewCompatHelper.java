// Stand-in for AndroidX ViewCompat's API 28 accessibility properties and insets request, as the renamed
// build calls them.
package unnamed;

import android.view.View;

public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    /**
     * Calls the API 28 method directly; AndroidX ViewCompat stores the value in a view tag below
     * API 28.
     */
    public static Boolean getBooleanProperty(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setBooleanProperty(View view, Boolean value) {
        view.setScreenReaderFocusable(value != null && value);
    }

    public static CharSequence getTextProperty(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setTextProperty(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean getOtherProperty(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setOtherBooleanProperty(View view, Boolean value) {
        view.setAccessibilityHeading(value != null && value);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
