// Stand-in for Media3 UI's legacy player view state, as the renamed build calls it: the last settings and
// status events, the render target and renderer, the controls and the event callbacks.
package unnamed;

public final class PlayerUiState {
    /** Draws the status with the settings into a target. */
    public interface Renderer {
        void apply(RenderTarget target, StatusEvent status, SettingsEvent settings);

        void refresh();
    }

    public final Renderer renderer;
    public final ControlsState controls;
    public SettingsEvent settings;
    public StatusEvent status;
    public RenderTarget renderTarget;
    public EventCallback settingsCallback;
    public EventCallback statusCallback;
    public EventCallback progressCallback;
    public EventCallback infoCallback;

    public PlayerUiState(Renderer renderer, ControlsState controls) {
        this.renderer = renderer;
        this.controls = controls;
    }

    /** Makes target the one drawn into and draws the current status into it. */
    public void attach(RenderTarget target) {
        this.renderTarget = target;
        renderer.apply(target, status, settings);
    }
}
