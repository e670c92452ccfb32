// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration: draws under and over a
// list's rows.
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDecoration {
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void drawOver(Canvas canvas, RecyclerView recyclerView) {
    }
}
