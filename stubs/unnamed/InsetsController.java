// Stand-in for androidx.core.view.WindowInsetsControllerCompat, as MainActivity names it.
package unnamed;

public abstract class InsetsController extends ColorStateHelper {
}
