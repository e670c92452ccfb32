// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter, as the renamed build calls it.
package unnamed;

import android.view.ViewGroup;

public abstract class RecyclerAdapter {
    /** The same observable under both names the adapters use. */
    public final AdapterObservable observable = new AdapterObservable();
    public final AdapterObservable observers = observable;
    public boolean hasStableIds;

    public abstract int getItemCount();

    public abstract ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewBehavior holder, int position);

    public long getItemId(int position) {
        return -1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public void onViewRecycled(ViewBehavior holder) {
    }

    public final boolean hasStableIds() {
        return hasStableIds;
    }

    public final void setHasStableIds(boolean hasStableIds) {
        if (observable.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        this.hasStableIds = hasStableIds;
    }

    public final void enableStableIds() {
        setHasStableIds(true);
    }

    /** The adapters call this after changing the fields their rows are built from. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final ViewBehavior createViewHolder(ViewGroup parent, int viewType) {
        ViewBehavior holder = onCreateViewHolder(parent, viewType);
        if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
        }
        holder.itemViewType = viewType;
        return holder;
    }

    /**
     * Unlike RecyclerView.Adapter, this never passes payloads to a three-argument
     * onBindViewHolder, and it sets position, flags and payload on every call, even when another
     * adapter already bound the holder.
     */
    public final void bindViewHolder(ViewBehavior holder, int position) {
        holder.position = position;
        if (hasStableIds) {
            holder.itemId = getItemId(position);
        }
        holder.setFlags(1, 1 | 2 | 4 | 512);
        holder.bindingAdapter = this;
        onBindViewHolder(holder, position);
        holder.clearPayload();
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyItemChanged(int position) {
        observable.notifyItemRangeChanged(position, 1, null);
    }

    public final void notifyItemChanged(int position, Object payload) {
        observable.notifyItemRangeChanged(position, 1, payload);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        observable.notifyItemRangeChanged(positionStart, itemCount, null);
    }

    public final void notifyItemInserted(int position) {
        observable.notifyItemRangeInserted(position, 1);
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        observable.notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void notifyItemRemoved(int position) {
        observable.notifyItemRangeRemoved(position, 1);
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        observable.notifyItemRangeRemoved(positionStart, itemCount);
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        observable.notifyItemMoved(fromPosition, toPosition);
    }
}
