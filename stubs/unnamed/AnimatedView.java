// Stand-in for the Material view whose show/hide animation a ViewAnimationListener follows: the
// listener posts the controller's pending update to it.
package unnamed;

public interface AnimatedView {
    boolean post(Runnable action);
}
