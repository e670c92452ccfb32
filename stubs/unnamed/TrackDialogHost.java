// Stand-in for Media3's PlayerControlView.TrackSelectionAdapter, as the renamed build calls it: a track
// list of the control view's settings menu. Kind 0 is the audio list, whose choice is also named beside
// the menu's audio entry.
package unnamed;

public abstract class TrackDialogHost extends Handler2 {
    public final int kind;
    /** The control view whose settings menu names the chosen track. */
    public final ChoiceDialog owner;
    /** The control view whose popup shows this list. */
    public final ChoiceDialog adapter;

    public TrackDialogHost(int kind, ChoiceDialog controlView) {
        this.kind = kind;
        this.owner = controlView;
        this.adapter = controlView;
    }
}
