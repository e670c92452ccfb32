// Stand-in for the runnable that ListPopupWindow posts for a held press inside its popup.
package unnamed;

public final class DismissRunnable implements Runnable {
    public final PopupController controller;

    public DismissRunnable(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.dismiss();
    }
}
