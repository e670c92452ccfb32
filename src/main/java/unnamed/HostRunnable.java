/*
 * Holds a deferred call on LivePlaybackController until run(). For kind 3 the host's ui state is
 * read when the task runs, not when it was queued, and is then passed to onPlaybackStateChanged.
 */
package unnamed;

/** Work the controller moves onto the main thread: 3 applies the latest ui state, 4 redraws everything. */
public final class HostRunnable implements Runnable {
    public final LivePlaybackController controller;
    public final int kind;

    public HostRunnable(LivePlaybackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            controller.onPlaybackStateChanged(controller.host.getUiState());
        } else {
            // Every kind other than 3 ends up here, not only 4.
            controller.refresh();
        }
    }
}
