// Stand-in for androidx.appcompat.widget.ListPopupWindow as its touch interceptor reads it: the
// handler, the popup window and the runnable that a held press inside the popup schedules.
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

public class PopupController extends ListPopup {
    public final PopupWindow popupWindow = popup;
    public final DismissRunnable dismissRunnable = new DismissRunnable(this);

    public PopupController(Context context) {
        super(context);
    }
}
