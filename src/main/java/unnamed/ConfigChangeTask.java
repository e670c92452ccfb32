/*
 * Lays the screen out again after a configuration change, in three steps run in order: the
 * settings view places its panes, the screen asks for a layout pass, and the controller's current
 * state is applied last.
 */
package unnamed;

/** Runs after a configuration change has reached the views: the screen is laid out and drawn again for the new metrics. */
public final class ConfigChangeTask implements Runnable {
    public final LivePlaybackController controller;
    public final int kind;

    public ConfigChangeTask(LivePlaybackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.screen.getSettingsView().layoutPanes();
        controller.screen.requestLayout();
        controller.applyCurrentState();
    }
}
