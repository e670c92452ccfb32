// Stand-in for ListPopupWindow's ResizePopupRunnable: once the list has more rows than it shows,
// the popup stops making room for the keyboard and is shown again at its new size.
package unnamed;

public final class ResizeAction implements Runnable {
    public final ListPopup owner;

    public ResizeAction(ListPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DropDownList list = owner.list;
        if (list != null && list.isAttachedToWindow() && list.getCount() > list.getChildCount()
                && list.getChildCount() <= owner.maxVisibleRows) {
            // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
            owner.popup.setInputMethodMode(2);
            owner.show();
        }
    }
}
