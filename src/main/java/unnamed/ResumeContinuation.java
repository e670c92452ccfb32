/*
 * Continuation frame that, when resumed, stores the result, marks resumeState and passes itself
 * back into owner.suspendNext.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Releasable3 callerFrame;
    public int resumeState;
    public final StateTriple owner;

    public ResumeContinuation(final StateTriple owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of resumeState
        // unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.suspendNext(this);
    }
}
