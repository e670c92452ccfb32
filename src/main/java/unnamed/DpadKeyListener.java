/*
 * Handles D-pad key presses for a view: on key down, DPAD_RIGHT runs rightAction and DPAD_LEFT
 * invokes leftAction, each only while its flag is enabled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class DpadKeyListener implements View.OnKeyListener {
    public final boolean rightEnabled;
    public final RightKeyAction rightAction;
    public final boolean leftEnabled;
    public final Callback leftAction;

    public DpadKeyListener(boolean rightEnabled, RightKeyAction rightAction, boolean leftEnabled,
            LeftKeyCallback leftAction) {
        this.rightEnabled = rightEnabled;
        this.rightAction = rightAction;
        this.leftEnabled = leftEnabled;
        this.leftAction = leftAction;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // 0 is ACTION_DOWN; 21 and 22 are KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT
        if (event.getAction() == 0) {
            if (keyCode != 21) {
                if (keyCode == 22 && rightEnabled) {
                    rightAction.run();
                    return true;
                }
            } else if (leftEnabled) {
                // A left press is consumed whenever left is enabled, even with no callback set.
                Callback leftAction = this.leftAction;
                if (leftAction != null) {
                    leftAction.invoke();
                }
                return true;
            }
        }
        // Key-up events, other keys and disabled directions return false, so the view's normal key
        // handling still runs.
        return false;
    }
}
