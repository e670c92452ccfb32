// Stand-in for androidx.appcompat.widget.ActionMenuPresenter, as its overflow popups read it: the
// overflow button, the menu view, the callback popups report to and the popups it has open.
package unnamed;

import android.view.View;

public final class MenuBarPresenter {
    public View overflowButton;
    public Object menuView;
    public Object popupCallback;
    public Object actionButtonPopup;
    public Object overflowPopup;
    public MenuModel menu;
}
