/*
 * Routes animator events by mode. Modes 0 to 2 come from the first constructor, hold a state
 * controller and an animated view, and set the controller's state on start and end. Other modes
 * forward start, end and cancel to an AnimationCallback, which the second constructor always sets
 * up with mode 3.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in each event handler; what target and callback hold depends on it.
     */
    public final int mode;
    public final Object callback;
    public final Object target;

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only mode 3 reports cancellation; other modes fall back to the adapter's default.
        switch (mode) {
            case 3:
                AnimationCallback animationCallback = (AnimationCallback) callback;
                animationCallback.onCancel();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        Object obj2 = this.callback;
        switch (i) {
            // Mode 0 ends in state 1, modes 1 and 2 in state 2; in all three a pending update is
            // posted to the view once and the flag is cleared so it is not posted again.
            case 0:
                ((AnimatedStateController) obj).setState(1);
                AnimatedStateController controller = (AnimatedStateController) obj;
                if (controller.pendingUpdate) {
                    ((AnimatedView) obj2).post(controller.updateRunnable);
                    controller.pendingUpdate = false;
                }
                break;
            case 1:
                AnimatedStateController controller2 = (AnimatedStateController) obj;
                controller2.setState(2);
                if (controller2.pendingUpdate) {
                    ((AnimatedView) obj2).post(controller2.updateRunnable);
                    controller2.pendingUpdate = false;
                    break;
                }
                break;
            case 2:
                ((AnimatedStateController) obj).setState(2);
                AnimatedStateController controller3 = (AnimatedStateController) obj;
                if (controller3.pendingUpdate) {
                    ((AnimatedView) obj2).post(controller3.updateRunnable);
                    controller3.pendingUpdate = false;
                }
                break;
            // Any other mode treats callback as an AnimationCallback.
            default:
                AnimationCallback animationCallback = (AnimationCallback) obj2;
                animationCallback.onEnd();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            // Each controller mode moves to state 3 when the animation starts.
            case 0:
                ((AnimatedStateController) obj).setState(3);
                break;
            case 1:
                ((AnimatedStateController) obj).setState(3);
                break;
            case 2:
                ((AnimatedStateController) obj).setState(3);
                break;
            default:
                AnimationCallback animationCallback = (AnimationCallback) callback;
                animationCallback.onStart();
                break;
        }
    }

    /**
     * Stores the controller as target and the view as callback; i selects the controller branch,
     * 0, 1 or 2.
     */
    public ViewAnimationListener(AnimatedStateController controller, AnimatedView view, int i) {
        this.mode = i;
        this.target = controller;
        this.callback = view;
    }

    /**
     * Mode 3: callback receives the events, and the view is kept only in target.
     */
    public ViewAnimationListener(AnimationCallback animationCallback, View view) {
        super();
        this.mode = 3;
        this.callback = animationCallback;
        this.target = view;
    }
}
