// Stand-in for WorkManager's Operation.State, as the renamed build calls it: the state of an
// enqueued operation (SuccessState, PendingState or FailureState).
package unnamed;

public abstract class OperationState {
}
