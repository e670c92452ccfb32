// The view model that the renamed build's kind-1 factory creates; the flag is the one it is made with
// (whether its state is saved with the owner's).
package unnamed;

public final class ResultSinkImpl extends ResultSink {
    public final boolean stateAutomaticallySaved;

    public ResultSinkImpl(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
