// Stand-in for androidx.recyclerview.widget.OrientationHelper: a row's edges and the list's space
// along one axis (0 horizontal, 1 vertical), margins included.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeHelper {
    public final ListLayout layout;
    public final int orientation;

    public EdgeHelper(ListLayout layout, int orientation) {
        this.layout = layout;
        this.orientation = orientation;
    }

    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Reads the view's own bounds, so item decoration insets are left out; RecyclerView's
        // OrientationHelper measures from the decorated bounds, which include them.
        return orientation == 1 ? view.getTop() - params.topMargin : view.getLeft() - params.leftMargin;
    }

    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return orientation == 1 ? view.getBottom() + params.bottomMargin : view.getRight() + params.rightMargin;
    }

    public int getStartAfterPadding() {
        RecyclerView list = layout.mRecyclerView;
        return list == null ? 0 : orientation == 1 ? list.getPaddingTop() : list.getPaddingLeft();
    }

    public int getEndAfterPadding() {
        RecyclerView list = layout.mRecyclerView;
        return list == null ? 0 : orientation == 1 ? list.getHeight() - list.getPaddingBottom() : list.getWidth() - list.getPaddingRight();
    }

    public int getTotalSpace() {
        return getEndAfterPadding() - getStartAfterPadding();
    }
}
