// Stand-in for the handler callback of Media3's StuckPlayerDetector (PlayerComponents, kind 1): a
// timeout message wakes the detector that scheduled it.
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Message 4 is the suppression watchdog's (ProgressUpdater) poll. */
    @Override
    public boolean handleMessage(Message msg) {
        PlayerComponents components = (PlayerComponents) target;
        if (msg.what == 4) {
            components.timer.updateProgress();
            return true;
        }
        return false;
    }
}
