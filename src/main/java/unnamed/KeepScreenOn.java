/*
 * Remembers the last requested state so that setEnabled changes the window only when the value
 * changes. Repeating the same value does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the display awake while enabled (the window's FLAG_KEEP_SCREEN_ON). */
public final class KeepScreenOn {
    public final Activity activity;
    /**
     * Starts false, so a first setEnabled(false) returns without clearing the flag, even if the
     * window already has it.
     */
    public boolean enabled;

    public KeepScreenOn(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
