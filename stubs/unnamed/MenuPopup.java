// Stand-in for androidx.appcompat.view.menu.MenuPopup: the shown popup of a menu, told whom to
// report to.
package unnamed;

public abstract class MenuPopup {
    public Object callback;

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
