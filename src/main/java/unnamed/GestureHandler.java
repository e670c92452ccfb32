package unnamed;

import android.view.GestureDetector;

import xyz.nb9.xptv.MainActivity;

public final class GestureHandler
{
    public final SwitchTask listener;
    public final MainViewActions leftEdge;
    public final MainViewActions rightEdge;
    public final int edgeWidthPx;
    public final int slopPx;
    public final GestureDetector gestureDetector;
    public boolean flinging;
    public boolean longPressed;
    
    public GestureHandler(final MainActivity mainActivity, final SwitchTask listener, final MainViewActions leftEdge, final MainViewActions rightEdge) {
        this.listener = listener;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        // The 36dp edge width and 48dp slop are scaled by display density and truncated. At
        // density 2.0 they are 72 and 96 pixels.
        this.edgeWidthPx = (int)(36.0f * mainActivity.getResources().getDisplayMetrics().density);
        this.slopPx = (int)(48.0f * mainActivity.getResources().getDisplayMetrics().density);
        this.gestureDetector = new GestureDetector(mainActivity, new SwipeGestureListener(this));
    }
}
