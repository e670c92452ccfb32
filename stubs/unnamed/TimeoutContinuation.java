// Stand-in for the frame of a suspend function that runs its work under a timeout, as the renamed build calls it.
package unnamed;

public abstract class TimeoutContinuation extends ContinuationBase {
    public TimeoutContinuation(Continuation completion) {
        super(completion);
    }
}
