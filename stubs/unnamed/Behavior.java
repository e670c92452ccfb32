// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior: the per-child
// behaviour slot of CoordinatorLayoutParams.
package unnamed;

public abstract class Behavior {
}
