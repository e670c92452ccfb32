// Stand-in for Media3's VideoFrameReleaseHelper display helper, as the renamed build calls it: watches
// the default display and keeps the last sampled vsync time and the vsync duration (C.TIME_UNSET,
// -9223372036854775807, while unknown).
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayVsyncSource implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public volatile long sampledVsyncTimeNanos = -9223372036854775807L;
    public volatile long vsyncDurationNanos = -9223372036854775807L;

    public DisplayVsyncSource(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
