// Stand-in for the animation state of a Material view's show/hide animation, as ViewAnimationListener
// drives it: state 3 while animating, 1 or 2 once it has ended, and an update that waits for the end.
package unnamed;

public class AnimatedStateController {
    public int state;
    public boolean pendingUpdate;
    public Runnable updateRunnable;

    public void setState(int state) {
        this.state = state;
    }
}
