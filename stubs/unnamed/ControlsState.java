// Stand-in for the legacy player view's controls: the selection (shown, latest and
// current key), the controls view and its hide runnable, and a pending key and value.
package unnamed;

public final class ControlsState {
    public final StateTriple selection;
    public final StatePair viewRefs;
    public Object pendingKey;
    public Object pendingValue;

    public ControlsState(StateTriple selection, ControlsView view, HideRunnable hideRunnable) {
        this.selection = selection;
        this.viewRefs = new StatePair(view, hideRunnable);
    }

    public void clearSelection() {
        selection.first = null;
        selection.third = null;
    }

    /** The latest selection becomes the shown one. */
    public void showSelection() {
        selection.first = selection.second;
    }
}
