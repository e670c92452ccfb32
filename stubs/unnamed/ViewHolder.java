// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder, as the renamed build calls it.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A row view and where it stands: the adapter position it was bound for, its view type and id,
 * and state flags (1 bound, 2 needs update, 4 invalid, 8 removed, 16 not recyclable, 128 ignored,
 * 1024 full update).
 */
public abstract class ViewHolder {
    public final View itemView;
    public int position = -1;
    public int oldPosition = -1;
    public long itemId = -1;
    public int itemViewType = -1;
    public int flags;
    public List<Object> payloads;
    public List<Object> unmodifiedPayloads;
    public int isRecyclableCount;
    public RecyclerAdapter bindingAdapter;
    public RecyclerView ownerRecyclerView;

    public ViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public final boolean isInvalid() {
        return (flags & 4) != 0;
    }

    public final boolean isBound() {
        return (flags & 1) != 0;
    }

    public final boolean needsUpdate() {
        return (flags & 2) != 0;
    }

    public final boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public final void addFlags(int flags) {
        this.flags |= flags;
    }

    public final void setFlags(int flags, int mask) {
        this.flags = (this.flags & ~mask) | (flags & mask);
    }

    /**
     * applyToPreLayout is ignored and no pre-layout position is kept, unlike RecyclerView, which
     * also shifts the holder's pre-layout position when the flag is set.
     */
    public final void offsetPosition(int offset, boolean applyToPreLayout) {
        if (oldPosition == -1) {
            oldPosition = position;
        }
        position += offset;
    }

    public final void clearPayload() {
        if (payloads != null) {
            payloads.clear();
        }
        flags &= ~1024;
    }

    public final List<Object> getUnmodifiedPayloads() {
        if ((flags & 1024) == 0 && unmodifiedPayloads != null && !unmodifiedPayloads.isEmpty()) {
            return unmodifiedPayloads;
        }
        return Collections.emptyList();
    }

    public final void setIsRecyclable(boolean recyclable) {
        isRecyclableCount = recyclable ? isRecyclableCount - 1 : isRecyclableCount + 1;
        if (isRecyclableCount < 0) {
            isRecyclableCount = 0;
            flags &= ~16;
        } else if (isRecyclableCount == 0) {
            flags &= ~16;
        } else {
            flags |= 16;
        }
    }

    public final boolean isRecyclable() {
        return (flags & 16) == 0;
    }

    /**
     * This stub always returns the current position; RecyclerView returns the pre-layout position
     * while one is set.
     */
    public final int getLayoutPosition() {
        return position;
    }

    public final int getAdapterPosition() {
        return ownerRecyclerView == null ? -1 : ownerRecyclerView.getAdapterPositionInRecyclerView(this);
    }

    public final int getBindingAdapterPosition() {
        return bindingAdapter == null ? -1 : getAdapterPosition();
    }

    public final void resetInternal() {
        flags = 0;
        position = -1;
        oldPosition = -1;
        itemId = -1;
        isRecyclableCount = 0;
        clearPayload();
        bindingAdapter = null;
        ownerRecyclerView = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + position + " id=" + itemId + " flags=" + flags + "}";
    }
}
