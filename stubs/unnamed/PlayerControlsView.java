// Stand-in for Media3's PlayerControlView as the renamed build calls it: the four parts that are
// redrawn on each batch of player events.
package unnamed;

public final class PlayerControlsView {
    public final ControlUpdater playPauseControl;
    public final ControlUpdater progressControl;
    public final ControlUpdater timeControl;
    public final ControlUpdater navigationControl;

    public PlayerControlsView(ControlUpdater playPauseControl, ControlUpdater progressControl,
            ControlUpdater timeControl, ControlUpdater navigationControl) {
        this.playPauseControl = playPauseControl;
        this.progressControl = progressControl;
        this.timeControl = timeControl;
        this.navigationControl = navigationControl;
    }
}
