// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior, as the renamed build
// names it: the per-child behaviour slot of CoordinatorLayoutParams.
package unnamed;

public abstract class xq1 {
}
