// Stand-in for AppCompat's MenuBuilder (androidx.appcompat.view.menu), as the renamed build calls it.
package unnamed;

public interface OptionsMenu extends android.view.Menu {
}
