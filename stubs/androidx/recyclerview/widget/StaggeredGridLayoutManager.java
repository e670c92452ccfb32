// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager. Rows are laid out in one
// lane along the orientation, so a lane never holds a gap; checkForGaps() asks for a new layout
// when it finds one.
package androidx.recyclerview.widget;

/**
 * A single-lane LinearLayoutManager in this stub; the real class extends
 * RecyclerView.LayoutManager and fills spanCount spans.
 */
public class StaggeredGridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(orientation);
        this.spanCount = spanCount;
    }

    public boolean checkForGaps() {
        RecyclerView list = mRecyclerView;
        if (list == null || list.getChildCount() == 0) {
            return false;
        }
        int expected = findFirstVisibleItemPosition();
        for (int i = 0; i < list.getChildCount(); i++, expected++) {
            unnamed.ViewHolder holder = RecyclerView.getChildViewHolderInt(list.getChildAt(i));
            if (holder != null && holder.position != expected) {
                list.requestLayout();
                return true;
            }
        }
        return false;
    }
}
