// Stand-in for WorkManager's Operation.State.IN_PROGRESS, as the renamed build calls it.
package unnamed;

public final class PendingState extends OperationState {
    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
