/*
 * Menu popup with two modes chosen by the constructor. Mode 0 serves a submenu and is anchored to
 * the presenter's overflow button or menu view. Mode 1 serves the whole overflow menu and is
 * placed at the end edge. Both modes pass the presenter's popup callback to the popup. On dismiss
 * each mode clears its own reference on the presenter, and mode 1 also closes the presenter's
 * menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import xyz.nb9.xptv.R;

public final class OverflowMenuPopup extends MenuPopupController {
    /**
     * 0 when built from a submenu and 1 when built from the whole menu; it selects what onDismiss
     * clears.
     */
    public final int mode;
    public final MenuBarPresenter owner;

    public OverflowMenuPopup(MenuBarPresenter presenter, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.owner = presenter;
        // Unless the submenu item has flag bit 32 set, the anchor becomes the overflow button, or
        // the menu view when there is no button.
        if ((subMenu.item.flags & 32) != 32) {
            View overflowButton = presenter.overflowButton;
            this.anchorView = overflowButton == null ? (View) presenter.menuView : overflowButton;
        }
        // The callback reaches the popup only if one already exists, and the cast throws if the
        // callback is not an ArtworkRequest.
        this.presenterCallback = presenter.popupCallback;
        ArtworkRequest callback = (ArtworkRequest) this.presenterCallback;
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override // unnamed.MenuPopupController
    public final void onDismiss() {
        // Mode 0 clears the presenter's action button popup. Any other mode closes the menu with
        // true and clears the overflow popup. Both then run the base dismissal.
        int mode = this.mode;
        MenuBarPresenter owner = this.owner;
        switch (mode) {
            case 0:
                owner.actionButtonPopup = null;
                super.onDismiss();
                break;
            default:
                MenuModel menu = owner.menu;
                if (menu != null) {
                    menu.close(true);
                }
                owner.overflowPopup = null;
                super.onDismiss();
                break;
        }
    }

    public OverflowMenuPopup(MenuBarPresenter presenter, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.owner = presenter;
        // Gravity.END
        this.dropDownGravity = 8388613;
        this.presenterCallback = presenter.popupCallback;
        ArtworkRequest callback = (ArtworkRequest) this.presenterCallback;
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
