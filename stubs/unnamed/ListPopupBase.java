// The ListPopupWindow under the name MenuPopupWindow extends: the same popup, built with style
// attributes as its constructor takes them.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class ListPopupBase extends ListPopup {
    public ListPopupBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The attribute set and both style arguments are dropped here, unlike AndroidX's
        // ListPopupWindow, which reads its drop-down offsets from them.
        super(context);
    }
}
