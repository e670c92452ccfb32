/*
 * Samples display vsync timing through Choreographer frame-data callbacks. start registers for
 * display changes and asks for one vsync. Each onVsync records the frame time and the interval
 * between the first two frame timelines, then posts a delayed task on the shared handler. A change
 * to display 0 asks for a fresh vsync. stop undoes all three registrations and resets both
 * samples.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class DisplayVsyncListener extends DisplayVsyncSource implements Choreographer.VsyncCallback {
    public final Handler handler;

    public static void requestVsync(DisplayVsyncListener displayVsyncListener) {
        displayVsyncListener.choreographer.postVsyncCallback(displayVsyncListener);
    }

    public DisplayVsyncListener(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.handler = BundleKeys.createHandler(null);
    }

    @Override // unnamed.DisplayVsyncSource
    public final void start() {
        displayManager.registerDisplayListener(this, BundleKeys.createHandler(null));
        requestVsync(this);
    }

    @Override // unnamed.DisplayVsyncSource
    public final void stop() {
        displayManager.unregisterDisplayListener(this);
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        // Resets both samples to the same sentinel that onVsync stores when it cannot derive a
        // duration.
        sampledVsyncTimeNanos = -9223372036854775807L;
        vsyncDurationNanos = -9223372036854775807L;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        if (i == 0) {
            requestVsync(this);
        }
    }

    @Override // android.view.Choreographer.VsyncCallback
    public final void onVsync(Choreographer.FrameData frameData) {
        long frameTimeNanos = frameData.getFrameTimeNanos();
        sampledVsyncTimeNanos = frameTimeNanos;
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        long vsyncDuration = -9223372036854775807L;
        // With fewer than two timelines, or two with equal presentation times, the duration stays
        // the sentinel. Timelines at 1,000,000 and 17,666,666 ns give 16,666,666 ns.
        if (frameTimelines.length >= 2) {
            long expectedPresentationTimeNanos = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            if (expectedPresentationTimeNanos != 0) {
                vsyncDuration = expectedPresentationTimeNanos;
            }
        }
        vsyncDurationNanos = vsyncDuration;
        // Posted on this.handler, so stop's removeCallbacksAndMessages(null) cancels it if it has
        // not yet run.
        this.handler.postDelayed(new DispatchRunnable2(11, this), 500L);
    }
}
