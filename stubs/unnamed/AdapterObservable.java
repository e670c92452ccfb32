// Stand-in for RecyclerView.AdapterDataObservable: tells each attached list what changed.
package unnamed;

import java.util.ArrayList;

public final class AdapterObservable {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onChanged();

        void onItemRangeChanged(int positionStart, int itemCount, Object payload);

        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);

        void onItemMoved(int fromPosition, int toPosition);
    }

    public boolean hasObservers() {
        return !listeners.isEmpty();
    }

    public void register(Listener listener) {
        // A repeated listener is skipped without error, while Android's
        // Observable.registerObserver throws IllegalStateException for one and
        // IllegalArgumentException for null.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        // A listener that was never registered is ignored, while Observable.unregisterObserver
        // throws IllegalStateException for it.
        listeners.remove(listener);
    }

    public void notifyChanged() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onChanged();
        }
    }

    public void notifyItemChanged(int position) {
        notifyItemRangeChanged(position, 1, null);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onItemMoved(fromPosition, toPosition);
        }
    }
}
