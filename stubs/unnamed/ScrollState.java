// Stand-in for androidx.recyclerview.widget.RecyclerView.State, as the renamed build calls it.
package unnamed;

public final class ScrollState {
    public boolean structureChanged;
    public int itemCount;

    /**
     * This always returns itemCount, whereas RecyclerView.State subtracts deleted invisible items
     * while in pre-layout.
     */
    public int getItemCount() {
        return itemCount;
    }
}
