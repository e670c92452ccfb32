// The ViewHolder as adapters create and bind it; every row holder extends this.
package unnamed;

import android.view.View;

public abstract class ViewBehavior extends RecyclerViewHolder {
    public ViewBehavior(View itemView) {
        super(itemView);
    }
}
