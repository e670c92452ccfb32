// Stand-in for WorkManager's Operation.State.SUCCESS, as the renamed build calls it.
package unnamed;

public final class SuccessState extends OperationState {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
