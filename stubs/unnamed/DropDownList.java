// Stand-in for androidx.appcompat.widget.DropDownListView: with hijackFocus the list behaves as
// focused even though its popup window never takes focus, so the keyboard can walk the rows.
package unnamed;

import android.content.Context;

public class DropDownList extends PopupListView {
    public final boolean hijackFocus;

    public DropDownList(Context context, boolean hijackFocus) {
        super(context);
        this.hijackFocus = hijackFocus;
        setCacheColorHint(0);
    }

    @Override
    public boolean isInTouchMode() {
        // With hijackFocus this never reports touch mode; AppCompat's does when the list selection
        // is hidden.
        return !hijackFocus && super.isInTouchMode();
    }

    @Override
    public boolean hasWindowFocus() {
        return hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasFocus() {
        return hijackFocus || super.hasFocus();
    }
}
