// Stand-in for the ListView that AppCompat's drop-down popups show their rows in, as the renamed
// build calls it.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    public PopupListView(Context context) {
        super(context, null, android.R.attr.dropDownListViewStyle);
    }
}
