/*
 * Holds the state for edge-swipe gestures on the main activity. This state covers a listener, two
 * action hooks, pixel thresholds scaled by screen density, a GestureDetector and two mutable
 * flags.
 */
package unnamed;

import android.view.GestureDetector;

import xyz.nb9.xptv.MainActivity;

public final class GestureHandler
{
    public final SwitchTask listener;
    public final MainViewActions bypassCheck;
    public final MainViewActions onGesture;
    public final int edgeWidthPx;
    public final int slopPx;
    public final GestureDetector detector;
    public boolean handled;
    public boolean bypassed;
    
    public GestureHandler(final MainActivity mainActivity, final SwitchTask listener, final MainViewActions bypassCheck, final MainViewActions onGesture) {
        this.listener = listener;
        this.bypassCheck = bypassCheck;
        this.onGesture = onGesture;
        // Converts dp to px and truncates; at density 2.0 this gives 72 px.
        this.edgeWidthPx = (int)(36.0f * mainActivity.getResources().getDisplayMetrics().density);
        // At density 2.0 this gives 96 px.
        this.slopPx = (int)(48.0f * mainActivity.getResources().getDisplayMetrics().density);
        // The detector's listener keeps a reference to this handler, so it can read the thresholds
        // and flags held here.
        this.detector = new GestureDetector(mainActivity, new SwipeGestureListener(this));
    }
}
