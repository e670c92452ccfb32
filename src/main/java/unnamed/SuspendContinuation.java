/*
 * Holds resume state for ChannelRepository.publishLocalPlaylist: invokeSuspend stores the incoming
 * result, sets the top bit of resultFlags and calls publishLocalPlaylist again with itself,
 * passing null and false for the other two arguments.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation extends ContinuationBase {
    public List items;
    public PublishedLocalPlaylist stateFlow;
    public final ChannelRepository owner;
    public boolean done;
    public Object result;
    public int resultFlags;

    public SuspendContinuation(ChannelRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.publishLocalPlaylist(null, false, this);
    }
}
