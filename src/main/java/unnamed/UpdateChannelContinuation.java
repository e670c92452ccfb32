/*
 * Carries suspended state for ChannelRepository.updateChannel, including a pending channel; resume
 * stores the result, sets state's top bit and re-enters updateChannel on the owner with itself.
 */
package unnamed;

public final class UpdateChannelContinuation extends ContinuationBase {
    public final ChannelRepository owner;
    public int state;
    public Object result;
    public PlaylistChannel pendingChannel;


    public UpdateChannelContinuation(ChannelRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.updateChannel(null, this);
    }
}
