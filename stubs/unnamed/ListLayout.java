// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager's child access, as the
// renamed build calls it; RecyclerView.LayoutManager extends it.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayout {
    public RecyclerView mRecyclerView;

    public int getChildCount() {
        // LayoutManager counts through its ChildHelper, leaving out hidden views; this stub counts
        // every child of the RecyclerView.
        return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
    }

    public View getChildAt(int index) {
        return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
    }

    /** The adapter position the row's view was laid out for. */
    public static int getPosition(View view) {
        ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
        return holder == null ? -1 : holder.getLayoutPosition();
    }
}
