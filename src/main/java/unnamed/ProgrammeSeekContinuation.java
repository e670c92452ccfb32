/*
 * Holds resume state for ChannelRepository.seekProgramme: invokeSuspend stores the incoming
 * result, sets the top bit of resultFlags and calls seekProgramme again with itself, passing null
 * for both other arguments.
 */
package unnamed;

public final class ProgrammeSeekContinuation extends ContinuationBase {
    public final ChannelRepository owner;
    public IptvSource stateFlow;
    public Object result;
    public int resultFlags;

    public ProgrammeSeekContinuation(ChannelRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.seekProgramme(null, null, this);
    }
}
