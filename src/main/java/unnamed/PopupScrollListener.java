/*
 * Scroll listener for a list popup that ignores scroll positions and acts only on scroll state
 * changes.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup owner;

    public PopupScrollListener(ListPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        ListPopup listPopup = this.owner;
        ResizeAction resizeAction = listPopup.resizeAction;
        PopupWindow popupWindow = listPopup.popup;
        // State 1 is touch scrolling. If the popup's input method mode is not 2 (not needed) and
        // the popup has content, the pending resize is removed from the handler and run at once.
        if (i == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null) {
            listPopup.handler.removeCallbacks(resizeAction);
            resizeAction.run();
        }
    }
}
