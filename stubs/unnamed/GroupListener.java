// Stand-in for appcompat's MenuPresenter.Callback, as the renamed build calls it: what a menu
// presenter reports to (ControllerCallback.onEvent sets it).
package unnamed;

public interface GroupListener {
}
