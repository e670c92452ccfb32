/*
 * Connects adapter-change bookkeeping, item animations and fling input to a RecyclerView. The
 * offset and range methods rewrite the positions or flags of both attached child holders and the
 * recycler's cached holders, then mark the layout state so the next layout pass reflects the edit.
 * dispatchUpdate forwards an update operation to the layout manager by command code. The animate
 * methods queue moves, fades or removals on the default item animator, and the fling methods act
 * on whichever axis the layout manager can scroll, preferring vertical.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import java.util.ArrayList;

public final class RecyclerViewUpdateCallback implements MotionFlingTarget {
    public final RecyclerView recyclerView;
    public RecyclerViewUpdateCallback(final RecyclerView rv) {
        super();
        this.recyclerView = rv;
    }

    /**
     * Scans every child, hidden ones included, for a holder at the position that is not removed;
     * the loop stops early only on a visible match.
     */
    public ViewHolder findViewHolderForPosition(final int targetPos) {
        ViewHolder match = null;
        for (int i = 0, count = this.recyclerView.mChildHelper.getUnfilteredChildCount(); i < count; i++) {

            final ViewHolder h = RecyclerView.getChildViewHolderInt(this.recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if ((h != null) && (!h.isRemoved()) && (h.position == targetPos)){
                // A visible holder wins; a hidden one is only remembered
                if (!((ArrayList) this.recyclerView.mChildHelper.hiddenViews).contains(h.itemView)) {
                    match = h;
                    break;
                }
                match = h;
            }
        }

        // A match that is still hidden means no visible holder exists at that position, so null is
        // returned for it.
        if (match != null) {
            if (!((ArrayList) this.recyclerView.mChildHelper.hiddenViews).contains(match.itemView)) {
                return match;
            }

            if (RecyclerView.sVerboseLoggingEnabled) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
        }

        return null;
    }

    /**
     * Every attached holder at or after positionStart moves down by itemCount, and so does every
     * cached holder, so cached views keep matching their new adapter positions. For example,
     * inserting 3 items at 5 turns a holder at 7 into 10 and leaves one at 4 unchanged. Ignored
     * holders are skipped among attached children only.
     */
    public void offsetPositionRecordsForInsert(final int positionStart, final int itemCount) {
        int childCount = this.recyclerView.mChildHelper.getUnfilteredChildCount();


        for (int i = 0; i < childCount; i++) {

            final ViewHolder holder = RecyclerView.getChildViewHolderInt(this.recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if ((holder != null) && (!holder.shouldIgnore()) && (holder.position >= positionStart)) {
                if (RecyclerView.sVerboseLoggingEnabled) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i + " holder " + holder + " now at position " + (holder.position + itemCount));
                }

                holder.offsetPosition(itemCount, false);
                // Shifting any attached holder flags a structure change in the layout state.
                this.recyclerView.mState.structureChanged = true;
            }
        }
        final ViewRecycler recycler = this.recyclerView.mRecycler;
        final ArrayList<ViewHolder> cachedViewHolders = recycler.cachedViews;
        childCount = cachedViewHolders.size();

        for (int i = 0; i < childCount; i++) {

            final ViewHolder holder = cachedViewHolders.get(i);
            if ((holder != null) && (holder.position >= positionStart)) {
                if (RecyclerView.sVerboseLoggingEnabled) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i + " holder " + holder + " now at position " + (holder.position + itemCount));
                }

                holder.offsetPosition(itemCount, false);
            }
        }

        // A relayout is requested and items-added-or-removed is set so the next layout pass
        // handles the insertion.
        this.recyclerView.requestLayout();
        this.recyclerView.mItemsAddedOrRemoved = true;
    }

    /**
     * Holders between from and to shift one step toward the vacated slot, while the moved item
     * jumps straight to its target. Example: from 2 to 5 gives start 2, end 5 and offset -1, so
     * holders at 3, 4 and 5 become 2, 3 and 4, and the one at 2 becomes 5. Moving 5 to 2 instead
     * gives offset +1.
     */
    public void offsetPositionRecordsForMove(final int from, final int to) {
        int start;
        int end;
        int inBetweenOffset;
        int childCount = this.recyclerView.mChildHelper.getUnfilteredChildCount();


        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }

        for (int i = 0; i < childCount; i++) {

            final ViewHolder holder = RecyclerView.getChildViewHolderInt(this.recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if (holder == null) {
                continue;
            }

            final int position = holder.position;
            if ((position >= start) && (position <= end)) {
                if (RecyclerView.sVerboseLoggingEnabled) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder);
                }

                // Position is compared with from before any offset, so the moved holder receives
                // the full distance to - from rather than the one-step shift.
                if (holder.position == from) {
                    holder.offsetPosition((to - from), false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }

                this.recyclerView.mState.structureChanged = true;
            }
        }
        final ViewRecycler recycler = this.recyclerView.mRecycler;
        final ArrayList<ViewHolder> cachedViewHolders = recycler.cachedViews;

        // The bounds are recomputed with the same values before the cached holders are shifted.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }

        childCount = cachedViewHolders.size();
        for (int i = 0; i < childCount; i++) {

            final ViewHolder holder = cachedViewHolders.get(i);
            if (holder == null) {
                continue;
            }

            final int position = holder.position;
            if ((position >= start) && (position <= end)) {

                if (holder.position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }

                if (RecyclerView.sVerboseLoggingEnabled) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i  + " holder " + holder);
                }
            }
        }

        this.recyclerView.requestLayout();
        this.recyclerView.mItemsAddedOrRemoved = true;
    }

    /**
     * Covers the half-open range from positionStart to positionStart + itemCount; positionStart 4
     * with itemCount 2 touches positions 4 and 5 only.
     */
    public void viewRangeUpdate(final int positionStart, final Object payload, final int itemCount) {
        final int positionEnd = (positionStart + itemCount);
        int childCount = this.recyclerView.mChildHelper.getUnfilteredChildCount();

        for (int i = 0; i < childCount; i++) {

            final View child = this.recyclerView.mChildHelper.getUnfilteredChildAt(i);
            final ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            if ((holder == null) || (holder.shouldIgnore())) {
                continue;
            }

            if ((holder.position < positionStart) || (holder.position >= positionEnd)) {
                continue;
            }

            holder.addFlags(2);

            // A null payload sets flag 1024; once that flag is set, later payloads for the holder
            // are no longer collected.
            if (payload == null) {
                holder.addFlags(1024);
            } else if ((holder.flags & 1024) == 0) {
                // The payload list is created lazily, together with a read-only view that reflects
                // later additions to it.
                if (holder.payloads == null) {
                    holder.payloads = new ArrayList<>();
                    holder.unmodifiedPayloads = Collections.unmodifiableList(holder.payloads);
                }

                holder.payloads.add(payload);
            }

            ((CoordinatorLayoutParams) child.getLayoutParams()).mNeedsUpdate = true;
        }

        final ViewRecycler recycler = this.recyclerView.mRecycler;
        final ArrayList<ViewHolder> cachedViewHolders = recycler.cachedViews;
        // Cached holders in range are flagged and recycled out of the cache rather than kept. The
        // loop runs backward so that a removal at i leaves the lower indices still to be visited
        // in place.
        for (int i = (cachedViewHolders.size() - 1); i >= 0; i--) {

            final ViewHolder holder = cachedViewHolders.get(i);
            if ((holder != null) && (holder.position >= positionStart) && (holder.position < positionEnd)) {
                holder.addFlags(2);
                recycler.recycleCachedViewAt(i);
            }
        }
        // Marks that items changed so the next layout pass picks up the rebinds.
        this.recyclerView.mItemsChanged = true;
    }


    /**
     * Command codes 1, 2, 4 and 8 go to the layout manager's added, removed, updated and moved
     * callbacks; any other code is ignored.
     */
    public void dispatchUpdate(final UpdateOperation op) {
        if (op.cmd == 1) {
            this.recyclerView.mLayout.onItemsAdded(op.positionStart, op.itemCount);
            return;
        }

        if (op.cmd == 2) {
            this.recyclerView.mLayout.onItemsRemoved(op.positionStart, op.itemCount);
            return;
        }

        if (op.cmd == 4) {
            this.recyclerView.mLayout.onItemsUpdated(op.positionStart, op.itemCount);
            return;
        }

        if (op.cmd == 8) {
            this.recyclerView.mLayout.onItemsMoved(op.positionStart, op.itemCount);
            return;
        }
    }

    /**
     * The holder is kept from recycling while it animates. If it had a previous position that
     * differs from the new one, it is animated as a move; otherwise it starts fully transparent
     * and is queued as a pending addition. The animation runner is posted only when something was
     * scheduled.
     */
    public void animateAppearance(final ViewHolder vh, final ItemHolderInfo preInfo, final ItemHolderInfo postInfo) {
        boolean animated;
        vh.setIsRecyclable(false);
        final RecyclerView recyclerView = this.recyclerView;
        final DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.mItemAnimator;
        if ((preInfo != null) && ((preInfo.left != postInfo.left) || (preInfo.top != postInfo.top))) {
            animated = animator.animateMove(vh, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            animator.resetAnimation(vh);
            vh.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(vh);
            animated = true;
        }
        if (animated) {
            recyclerView.postAnimationRunner();
        }
    }


    /**
     * Takes the holder out of scrap and tracks it as an animating view before animating it out.
     * When postInfo is null, the view's current left and top are used as the target. A holder that
     * is not removed and has changed position is animated as a move; otherwise it is queued as a
     * pending removal.
     */
    public void animatePersistence(final ViewHolder vh, final ItemHolderInfo preInfo, final ItemHolderInfo postInfo) {
        final RecyclerView recyclerView = this.recyclerView;
        recyclerView.mRecycler.unscrapView(vh);
        recyclerView.addAnimatingView(vh);
        vh.setIsRecyclable(false);

        final DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.mItemAnimator;
        animator.getClass();
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        final View disappearingItemView = vh.itemView;
        final int newLeft = (postInfo == null) ? disappearingItemView.getLeft() : postInfo.left;
        final int newtop = (postInfo == null) ? disappearingItemView.getTop() : postInfo.top;
        boolean animated;
        if (!vh.isRemoved() && ((oldLeft != newLeft) || (oldTop != newtop))) {
            // The view is laid out at the new coordinates, keeping its width and height, before
            // the move is animated from the old ones.
            disappearingItemView.layout(newLeft, newtop, newLeft + disappearingItemView.getWidth(), newtop + disappearingItemView.getHeight());
            animated = animator.animateMove(vh, oldLeft, oldTop, newLeft, newtop);
        } else {
            animator.resetAnimation(vh);
            animator.pendingRemovals.add(vh);
            animated = true;
        }

        if (animated) {
            recyclerView.postAnimationRunner();
        }
    }

    @Override
    public void stopScroll() {
        this.recyclerView.stopScroll();
    }


    /**
     * Clears any running animation on the child first; removeViewAt is called whether or not a
     * child was found at pos.
     */
    public void removeViewAndClearAnimation(final int pos) {
        final RecyclerView rv = this.recyclerView;
        final View child = rv.getChildAt(pos);
        if (child != null) {
            final ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            final ItemAdapter adapter = rv.mAdapter;
            child.clearAnimation();
        }
        rv.removeViewAt(pos);
    }


    /**
     * Returns the negated scroll factor for the axis the layout can scroll, checking vertical
     * first, or 0 when neither axis scrolls.
     */
    @Override
    public float getNegatedScrollOffset() {
        final RecyclerView rv = this.recyclerView;
        if (rv.mLayout.canScrollVertically()) {
            return -rv.mScaledVerticalScrollFactor;
        }

        if (rv.mLayout.canScrollHorizontally()) {
            return -rv.mScaledHorizontalScrollFactor;
        }

        return 0F;
    }

    /**
     * Velocity is cast to an int on the one scrollable axis, vertical preferred. A zero result,
     * from no scrollable axis or a velocity such as 0.7, returns false without stopping the
     * current scroll. Otherwise scrolling stops and a fling starts with the largest int as its
     * last argument.
     */
    @Override
    public boolean flingScroll(final float velocity) {
        final RecyclerView rv = this.recyclerView;
        int velX = 0;
        int velY = 0;

        if (rv.mLayout.canScrollVertically()) {
            velY = (int) velocity;
        }

        else if (rv.mLayout.canScrollHorizontally()) {
            velX = (int) velocity;
        }

        if ((velX == 0) && (velY == 0)) {
            return false;
        }

        rv.stopScroll();
        return rv.fling(velX, velY, 0, 0x7fffffff);
    }
}
