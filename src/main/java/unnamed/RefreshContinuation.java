/*
 * Carries suspended state for ChannelRepository.refresh; resume stores the incoming result, sets
 * the top bit of state and calls refresh on the owner with itself as continuation.
 */
package unnamed;

public final class RefreshContinuation extends ContinuationBase {
    public final ChannelRepository owner;
    public int state;
    public Object result;
    public ChannelRepository pendingRepository;


    public RefreshContinuation(ChannelRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.refresh(null, this);
    }
}
