/*
 * Continuation handed to ChannelRepository.invokeSuspend. resume stores the value it receives,
 * sets the sign bit of resumeState, and re-enters invokeSuspend with a null first argument and
 * this object.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationBase {
    public Object result;
    public int resumeState;
    public final ChannelRepository owner;

    public SuspendingCallContinuation(ChannelRepository repository, ContinuationBase debugProbe) {
        super(debugProbe);
        this.owner = repository;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
