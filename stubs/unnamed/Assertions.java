// Stand-in for a class the shrink merged from several libraries' helpers, as the renamed build calls
// it: Kotlin's no-when-branch failure, Media3's Assertions, and small API-level accessors (AndroidX's
// ApiNNImpl classes). An instance is also the "no DRM" session manager that Media3 hands to outputs.
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioFocusRequest;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * The shared instance l has none of a session manager's methods, whereas Media3's
 * DrmSessionManager.DRM_UNSUPPORTED answers getCryptoType and gives an error session for a format
 * that carries DRM data.
 */
public class Assertions {
    /** The session manager for content without DRM. */
    public static final Assertions l = new Assertions();

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static <T> T checkStateNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void warn(String message) {
        Log.w("Platform", message);
    }

    public static OnBackInvokedDispatcher toDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }

    public static OnBackInvokedCallback toCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static AudioFocusRequest toAudioFocusRequest(Object request) {
        return (AudioFocusRequest) request;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static AccessibilityAction pageUpAction() {
        return AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityAction pageDownAction() {
        return AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityAction pageLeftAction() {
        return AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityAction pageRightAction() {
        return AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityAction moveWindowAction() {
        return AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static AccessibilityAction showTooltipAction() {
        return AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityAction hideTooltipAction() {
        return AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityAction pressAndHoldAction() {
        return AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static AccessibilityAction imeEnterAction() {
        return AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityAction dragStartAction() {
        return AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityAction dragDropAction() {
        return AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityAction dragCancelAction() {
        return AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityAction showTextSuggestionsAction() {
        return AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static AccessibilityAction setProgressAction() {
        return AccessibilityAction.ACTION_SET_PROGRESS;
    }
}
