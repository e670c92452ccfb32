// Stand-in for androidx.appcompat.widget.ListPopupWindow, as the renamed build calls it: a popup
// under an anchor view that lists an adapter's rows and reports the row clicked.
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class ListPopup {
    public final Context context;
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ResizeAction resizeAction = new ResizeAction(this);
    public final PopupScrollListener scrollListener = new PopupScrollListener(this);
    public ListAdapter adapter;
    public DropDownList list;
    public View anchor;
    public AdapterView.OnItemClickListener itemClickListener;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int maxVisibleRows = Integer.MAX_VALUE;
    public boolean modal;

    public ListPopup(Context context) {
        this.context = context;
        this.popup = new PopupWindow(context);
        // ListPopupWindow takes its background from the theme's popup style; this stub always
        // paints a fixed dark color.
        popup.setBackgroundDrawable(new ColorDrawable(0xff202020));
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
        if (list != null) {
            list.setOnItemClickListener(listener);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** A modal popup takes focus and touches outside close it. */
    public void setModal(boolean modal) {
        this.modal = modal;
        popup.setFocusable(modal);
    }

    public DropDownList createDropDownListView(Context context, boolean hijackFocus) {
        return new DropDownList(context, hijackFocus);
    }

    public void show() {
        if (list == null) {
            list = createDropDownListView(context, !modal);
            list.setAdapter(adapter);
            list.setOnItemClickListener(itemClickListener);
            list.setOnScrollListener(scrollListener);
            list.setFocusable(true);
            list.setFocusableInTouchMode(true);
            popup.setContentView(list);
        }
        int popupWidth = width == ViewGroup.LayoutParams.WRAP_CONTENT && anchor != null ? anchor.getWidth() : width;
        popup.setWidth(popupWidth);
        // ListPopupWindow measures the rows and fits the height into the space under the anchor;
        // this stub leaves the height to wrap content.
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(!modal);
        if (popup.isShowing()) {
            popup.update(anchor, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (anchor != null) {
            popup.showAsDropDown(anchor);
            list.setSelection(AdapterView.INVALID_POSITION);
            handler.post(resizeAction);
        }
    }

    public void dismiss() {
        popup.dismiss();
        popup.setContentView(null);
        list = null;
        handler.removeCallbacks(resizeAction);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** Clicks the row at the position as a tap would; false when the popup shows no such row. */
    public boolean performItemClick(int position) {
        // ListPopupWindow returns true whenever it is showing and calls the listener directly
        // without a bounds check; this stub checks the position and returns what the list's
        // performItemClick returns.
        if (list == null || adapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return list.performItemClick(row, position, adapter.getItemId(position));
    }
}
