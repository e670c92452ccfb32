// Stand-in for androidx.appcompat.widget.SearchView (mOnQueryTextFocusChangeListener is the
// listener told when the query field gains or loses focus).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public View.OnFocusChangeListener mOnQueryTextFocusChangeListener;

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        mOnQueryTextFocusChangeListener = listener;
    }
}
