// Stand-in for androidx.core.internal.view.SupportMenuItem, as the renamed build calls it: a menu
// item that MenuItemWrapper can stand in front of.
package unnamed;

import android.view.MenuItem;

public interface WrappableMenuItem extends MenuItem {
}
