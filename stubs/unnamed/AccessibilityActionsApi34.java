// Stand-in for AccessibilityNodeInfoCompat's API 34 helpers.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionsApi34 {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
