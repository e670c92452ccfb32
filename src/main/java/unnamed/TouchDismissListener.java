/*
 * Schedules the controller's dismiss runnable 250 ms after a press lands inside the showing popup
 * window, and cancels it when the finger lifts. It always returns false, so the event is never
 * consumed and normal touch handling still runs.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class TouchDismissListener implements View.OnTouchListener {
    public final PopupController controller;

    public TouchDismissListener(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PopupController controller = this.controller;
        DismissRunnable dismissRunnable = controller.dismissRunnable;
        Handler handler = controller.handler;
        PopupWindow popupWindow = controller.popupWindow;
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean downInside;
        // Action 0 is ACTION_DOWN. View-local coordinates are checked against the popup's width
        // and height; for example, x 10 in a 100-wide popup passes, and x 100 fails.
        if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            downInside = true;
        } else {
            downInside = false;
        }

        boolean handled = false;
        if (downInside) {
            handler.postDelayed(dismissRunnable, 250L);
        } else if (action == 1) {
            handler.removeCallbacks(dismissRunnable);
        }

        return handled;
    }
}
