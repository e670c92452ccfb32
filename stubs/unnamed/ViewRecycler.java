// Stand-in for androidx.recyclerview.widget.RecyclerView.Recycler: where rows come from and go to.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row for a position is looked for first among the rows just taken off the list (attached
 * scrap), then among recently scrolled-off rows still bound to their position (the cache, two
 * rows), then in the pool of unbound rows of the same view type (five per type); only then is a
 * new one created. Flag 32 marks a row whose view is detached from the list and must be
 * re-attached rather than added.
 */
public final class ViewRecycler {
    public static final int CACHE_SIZE = 2;
    public static final int POOL_SIZE = 5;
    public final RecyclerView recyclerView;
    public final ArrayList<ViewHolder> attachedScrap = new ArrayList<>();
    public final ArrayList<ViewHolder> cachedViews = new ArrayList<>();
    public final HashMap<Integer, ArrayList<ViewHolder>> pool = new HashMap<>();

    public ViewRecycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Takes every row off the list, keeping its view detached for reuse by the next layout. */
    public void scrapAll() {
        // Every row is scrapped here. RecyclerView's LayoutManager instead removes and recycles a
        // row that is invalid and not removed when the adapter has no stable ids.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (recyclerView.mChildHelper.hiddenViews.contains(child)) {
                continue;
            }
            ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            recyclerView.detachChild(i);
            if (holder == null) {
                recyclerView.removeDetachedChild(child);
                continue;
            }
            holder.addFlags(32);
            attachedScrap.add(holder);
        }
    }

    /**
     * Checks no position range and has no view-cache extension step, unlike RecyclerView, which
     * throws IndexOutOfBoundsException for a position outside the adapter's item count.
     */
    public ViewHolder getViewForPosition(int position) {
        ItemAdapter adapter = recyclerView.mAdapter;
        ViewHolder holder = null;
        for (int i = 0; i < attachedScrap.size(); i++) {
            ViewHolder candidate = attachedScrap.get(i);
            if (candidate.position == position && !candidate.isInvalid() && !candidate.isRemoved()) {
                holder = attachedScrap.remove(i);
                break;
            }
        }
        int type = adapter.getItemViewType(position);
        if (holder == null && adapter.hasStableIds()) {
            long id = adapter.getItemId(position);
            for (int i = 0; i < attachedScrap.size(); i++) {
                ViewHolder candidate = attachedScrap.get(i);
                if (candidate.itemId == id && candidate.itemViewType == type && !candidate.isRemoved()) {
                    holder = attachedScrap.remove(i);
                    if (candidate.position != position) {
                        holder.addFlags(2);
                    }
                    break;
                }
            }
        }
        if (holder == null) {
            for (int i = 0; i < cachedViews.size(); i++) {
                ViewHolder candidate = cachedViews.get(i);
                if (candidate.position == position && !candidate.isInvalid() && candidate.itemViewType == type) {
                    holder = cachedViews.remove(i);
                    break;
                }
            }
        }
        if (holder == null) {
            ArrayList<ViewHolder> scraps = pool.get(type);
            if (scraps != null && !scraps.isEmpty()) {
                holder = scraps.remove(scraps.size() - 1);
                holder.resetInternal();
                holder.addFlags(4);
            }
        }
        if (holder == null) {
            holder = adapter.createViewHolder(recyclerView, type);
        }
        if (!holder.isBound() || holder.needsUpdate() || holder.isInvalid() || holder.position != position) {
            adapter.bindViewHolder((ViewBehavior) holder, position);
        }
        holder.ownerRecyclerView = recyclerView;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams rvParams;
        if (params instanceof RecyclerView.LayoutParams) {
            rvParams = (RecyclerView.LayoutParams) params;
        } else {
            rvParams = params == null ? recyclerView.defaultParams() : new RecyclerView.LayoutParams(params);
            holder.itemView.setLayoutParams(rvParams);
        }
        rvParams.viewHolder = holder;
        return holder;
    }

    /** Gives back a row taken by getViewForPosition that the layout did not use after all. */
    public void returnToScrap(ViewHolder holder) {
        if (!attachedScrap.contains(holder)) {
            attachedScrap.add(holder);
        }
    }

    public void recycleRemainingScrap() {
        for (ViewHolder holder : attachedScrap) {
            if ((holder.flags & 32) != 0) {
                holder.flags &= ~32;
                recyclerView.removeDetachedChild(holder.itemView);
            }
            recycleViewHolderInternal(holder);
        }
        attachedScrap.clear();
    }

    public void recycleViewHolderInternal(ViewHolder holder) {
        if (!holder.isRecyclable()) {
            return;
        }
        if (!holder.isInvalid() && !holder.isRemoved() && !holder.needsUpdate() && holder.isBound()) {
            if (cachedViews.size() >= CACHE_SIZE) {
                recycleCachedViewAt(0);
            }
            cachedViews.add(holder);
            return;
        }
        addToPool(holder);
    }

    public void recycleCachedViewAt(int index) {
        addToPool(cachedViews.remove(index));
    }

    public void addToPool(ViewHolder holder) {
        ItemAdapter adapter = recyclerView.mAdapter;
        if (adapter != null && holder instanceof ViewBehavior) {
            adapter.onViewRecycled((ViewBehavior) holder);
        }
        holder.ownerRecyclerView = null;
        holder.bindingAdapter = null;
        ArrayList<ViewHolder> scraps = pool.get(holder.itemViewType);
        if (scraps == null) {
            scraps = new ArrayList<>();
            pool.put(holder.itemViewType, scraps);
        }
        if (scraps.size() < POOL_SIZE && !scraps.contains(holder)) {
            scraps.add(holder);
        }
    }

    public void unscrapView(ViewHolder holder) {
        attachedScrap.remove(holder);
        holder.flags &= ~32;
    }

    /** After a whole-data change no cached row can be trusted for its position. */
    public void recycleAllCached() {
        // This stub recycles every cached row whatever the adapter. RecyclerView keeps cached
        // rows, flagged for update, when the adapter has stable ids.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            cachedViews.get(i).addFlags(4);
            recycleCachedViewAt(i);
        }
    }

    /** A new adapter shares nothing with the old one. */
    public void clear() {
        for (ViewHolder holder : attachedScrap) {
            if ((holder.flags & 32) != 0) {
                recyclerView.removeDetachedChild(holder.itemView);
            }
        }
        attachedScrap.clear();
        cachedViews.clear();
        pool.clear();
    }
}
