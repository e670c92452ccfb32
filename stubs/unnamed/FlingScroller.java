// Stand-in for AndroidX ListViewAutoScrollHelper, as the renamed build calls it: scrolls a popup list while a drag holds at its edge.
package unnamed;

public final class FlingScroller {
    public final PopupListView view;
    public final PopupListView list;
    public final ScrollerState state = new ScrollerState();
    public boolean running;
    /** Set when a scroll starts, so the first frame resets the ramp. */
    public boolean firstFrame;
    /** Set when a scroll starts, so the list gets one cancel event before it is moved. */
    public boolean cancelTouch;

    public FlingScroller(PopupListView list) {
        this.view = list;
        this.list = list;
    }

    /** Whether the list can still move in the scroll's direction. */
    public boolean hasMore() {
        float velocity = state.velocityScale;
        int direction = velocity > 0 ? 1 : velocity < 0 ? -1 : 0;
        return direction != 0 && list.canScrollList(direction);
    }
}
