// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: rows one after another, in a
// column (orientation 1) or a row (orientation 0).
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

import unnamed.ViewHolder;

/**
 * The scroll state is an anchor: the first shown position and where its start lies relative to
 * the list's start (zero or negative). Layout fills from the anchor until the view is full, after
 * the anchor has been pulled back so that neither end shows empty space the data could fill.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    public int anchorPosition;
    public int anchorOffset;
    public int pendingPosition = -1;
    public int crossSize;
    public boolean exactCross;
    public int mainSize;

    /**
     * Unlike the library's constructors, which take a Context and optionally an orientation and a
     * reverse-layout flag, this stub takes only the orientation and has no reverse layout.
     */
    public LinearLayoutManager(int orientation) {
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == 1;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == 0;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // The library returns wrap-content for both sides, while this stub makes rows fill the
        // cross axis (match-parent, -1) and wrap along the scroll axis.
        return orientation == 1 ? new RecyclerView.LayoutParams(-1, -2) : new RecyclerView.LayoutParams(-2, -1);
    }

    @Override
    public void scrollToPosition(int position) {
        // Only stores the position for the next layoutChildren call, while the library's
        // scrollToPosition also requests a layout, so here the list jumps only when something else
        // lays it out.
        pendingPosition = position;
    }

    @Override
    public void onItemsAdded(int positionStart, int itemCount) {
        if (positionStart < anchorPosition || positionStart == anchorPosition && anchorOffset < 0) {
            anchorPosition += itemCount;
        }
    }

    @Override
    public void onItemsRemoved(int positionStart, int itemCount) {
        if (positionStart + itemCount <= anchorPosition) {
            anchorPosition -= itemCount;
        } else if (positionStart <= anchorPosition) {
            anchorPosition = positionStart;
            anchorOffset = 0;
        }
    }

    public int itemCount(RecyclerView recyclerView) {
        return recyclerView.mAdapter == null ? 0 : recyclerView.mAdapter.getItemCount();
    }

    private int crossSpec() {
        return View.MeasureSpec.makeMeasureSpec(Math.max(crossSize, 0), exactCross ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    public void measure(RecyclerView recyclerView, View child) {
        int mainSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (orientation == 1) {
            recyclerView.measureRow(child, crossSpec(), mainSpec);
        } else {
            recyclerView.measureRow(child, mainSpec, crossSpec());
        }
    }

    public int mainExtent(View child) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return orientation == 1
                ? child.getMeasuredHeight() + params.topMargin + params.bottomMargin
                : child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    public int crossExtent(View child) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return orientation == 1
                ? child.getMeasuredWidth() + params.leftMargin + params.rightMargin
                : child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /** The size a position's row takes along the axis; the bound row waits in scrap for the layout. */
    public int sizeOf(RecyclerView recyclerView, int position) {
        ViewHolder holder = recyclerView.mRecycler.getViewForPosition(position);
        measure(recyclerView, holder.itemView);
        recyclerView.mRecycler.returnToScrap(holder);
        return mainExtent(holder.itemView);
    }

    /** Pulls the anchor back into range; returns the pixels it shifted the content by. */
    public int normalize(RecyclerView recyclerView) {
        int count = itemCount(recyclerView);
        if (count == 0) {
            anchorPosition = 0;
            anchorOffset = 0;
            return 0;
        }
        int correction = 0;
        if (anchorPosition >= count) {
            anchorPosition = count - 1;
            anchorOffset = 0;
        }
        while (anchorOffset > 0 && anchorPosition > 0) {
            anchorPosition--;
            anchorOffset -= sizeOf(recyclerView, anchorPosition);
        }
        if (anchorPosition == 0 && anchorOffset > 0) {
            correction -= anchorOffset;
            anchorOffset = 0;
        }
        while (anchorPosition < count - 1) {
            int size = sizeOf(recyclerView, anchorPosition);
            if (anchorOffset + size > 0) {
                break;
            }
            anchorOffset += size;
            anchorPosition++;
        }
        int end = anchorOffset;
        int position = anchorPosition;
        while (position < count && end < mainSize) {
            end += sizeOf(recyclerView, position);
            position++;
        }
        if (position >= count && end < mainSize && (anchorPosition > 0 || anchorOffset < 0)) {
            int gap = mainSize - end;
            anchorOffset += gap;
            correction += gap;
            while (anchorOffset > 0 && anchorPosition > 0) {
                anchorPosition--;
                anchorOffset -= sizeOf(recyclerView, anchorPosition);
            }
            if (anchorPosition == 0 && anchorOffset > 0) {
                correction -= anchorOffset;
                anchorOffset = 0;
            }
        }
        return correction;
    }

    @Override
    public int[] layoutChildren(RecyclerView recyclerView, int width, int height, boolean exactCross) {
        this.exactCross = exactCross;
        crossSize = orientation == 1 ? width : height;
        mainSize = orientation == 1 ? height : width;
        recyclerView.mRecycler.scrapAll();
        if (pendingPosition >= 0) {
            anchorPosition = pendingPosition;
            anchorOffset = 0;
            pendingPosition = -1;
        }
        normalize(recyclerView);
        int count = itemCount(recyclerView);
        int startX = recyclerView.getPaddingLeft();
        int startY = recyclerView.getPaddingTop();
        int offset = anchorOffset;
        int maxCross = 0;
        int index = 0;
        for (int position = anchorPosition; position < count && offset < mainSize; position++) {
            ViewHolder holder = recyclerView.mRecycler.getViewForPosition(position);
            View child = holder.itemView;
            recyclerView.addRow(holder, index++);
            measure(recyclerView, child);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int left;
            int top;
            if (orientation == 1) {
                left = startX + params.leftMargin;
                top = startY + offset + params.topMargin;
            } else {
                left = startX + offset + params.leftMargin;
                top = startY + params.topMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            offset += mainExtent(child);
            maxCross = Math.max(maxCross, crossExtent(child));
        }
        recyclerView.mRecycler.recycleRemainingScrap();
        return new int[] {Math.max(0, offset - anchorOffset), maxCross};
    }

    @Override
    public int scrollBy(RecyclerView recyclerView, int delta) {
        if (recyclerView.getChildCount() == 0 || delta == 0) {
            return 0;
        }
        anchorOffset -= delta;
        // The shown rows go to scrap first, so that measuring finds them instead of binding new ones.
        recyclerView.mRecycler.scrapAll();
        int correction = normalize(recyclerView);
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        int height = recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
        layoutChildren(recyclerView, width, height, true);
        return delta - correction;
    }

    public int findFirstVisibleItemPosition() {
        RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return -1;
        }
        ViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.getChildAt(0));
        return holder == null ? -1 : holder.position;
    }

    public int findLastVisibleItemPosition() {
        RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return -1;
        }
        ViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        return holder == null ? -1 : holder.position;
    }
}
