/*
 * Continuation frame for a suspending StateHandler call that keeps its label and pending job
 * between resumptions.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public CallbackHolder pendingJob;
    public Object result;
    public int label;
    public final StateHandler owner;
    public OwnerContinuation(StateHandler owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption before resumeOwner re-enters with this frame.
        this.label |= Integer.MIN_VALUE;
        return StateHandler.resumeOwner(this.owner, this);
    }
}
