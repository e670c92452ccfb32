// Stand-in for AppCompat's MenuPresenter.Callback (androidx.appcompat.view.menu), as the renamed build calls it.
package unnamed;

public interface MenuCallback {
    void onMenuClosed(OptionsMenu menu, boolean closing);

    boolean onSubMenuOpened(OptionsMenu menu);
}
