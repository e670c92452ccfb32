// Stand-in for WorkManager's Operation.State.FAILURE, as the renamed build calls it: carries the error.
package unnamed;

public final class FailureState extends OperationState {
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
