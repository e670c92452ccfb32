// Stand-in for the ListView that AppCompat's drop-down popups show their rows in, as the renamed
// build calls it.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    /** A posted re-check of the hovered row's drawable state; cleared when it runs. */
    public Runnable pendingState;

    public PopupListView(Context context) {
        super(context, null, android.R.attr.dropDownListViewStyle);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
