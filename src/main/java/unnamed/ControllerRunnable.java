/*
 * Runs one of three controller actions, chosen by the kind given at construction. Any kind other
 * than 0 or 1 takes the default branch and applies the current state, and kind 0 only ever hides
 * the overlay.
 */
package unnamed;

/** The controller's posted tasks: 0 hides the playback overlay, 1 redraws after a refresh signal, 2 applies the current state. */
public final class ControllerRunnable implements Runnable {
    public final LivePlaybackController controller;
    public final int kind;

    public ControllerRunnable(LivePlaybackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                controller.setOverlayVisible(false);
                break;
            case 1:
                controller.refresh();
                break;
            default:
                controller.applyCurrentState();
                break;
        }
    }
}
