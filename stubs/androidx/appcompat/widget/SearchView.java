// Stand-in for androidx.appcompat.widget.SearchView, as the renamed build calls it (U is the
// listener told when the query field gains or loses focus).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public View.OnFocusChangeListener U;

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        U = listener;
    }
}
