// Stand-in for RecyclerView.ItemAnimator.ItemHolderInfo: a holder's bounds before or after a layout.
package unnamed;

import android.view.View;

public final class ItemHolderInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ItemHolderInfo setFrom(ViewHolder holder) {
        View view = holder.itemView;
        left = view.getLeft();
        top = view.getTop();
        right = view.getRight();
        bottom = view.getBottom();
        return this;
    }
}
