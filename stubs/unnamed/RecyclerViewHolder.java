// The ViewHolder as RecyclerView.findViewHolderForAdapterPosition returns it.
package unnamed;

import android.view.View;

public abstract class RecyclerViewHolder extends ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
