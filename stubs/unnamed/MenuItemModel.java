// Stand-in for androidx.appcompat.view.menu.MenuItemImpl, as the renamed build calls it: an item
// of a MenuModel.
package unnamed;

public interface MenuItemModel extends WrappableMenuItem {
}
