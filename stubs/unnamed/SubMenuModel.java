// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder, as the overflow popup reads it: the
// parent menu and the item that opens the sub-menu (its flags tell if it shows as an action).
package unnamed;

public final class SubMenuModel {
    public final MenuModel parent;
    public final Item item;

    public static final class Item {
        public int flags;
    }

    public SubMenuModel(MenuModel parent, Item item) {
        this.parent = parent;
        this.item = item;
    }
}
