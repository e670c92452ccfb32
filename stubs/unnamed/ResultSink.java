// Stand-in for androidx.lifecycle.ViewModel, as the renamed build's view model factories create it:
// clear runs onCleared once, when the owner is done with it.
package unnamed;

public abstract class ResultSink {
    public boolean cleared;

    /**
     * Unlike androidx's ViewModel, clearing closes no closeables added to it, such as
     * viewModelScope's, so only onCleared runs.
     */
    public final void clear() {
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }

    protected void onCleared() {
    }
}
