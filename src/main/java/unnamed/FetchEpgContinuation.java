/*
 * Suspension frame for ChannelRepository.fetchEpg: key, result and label hold its state between
 * suspensions, with label as the state number, and resume hands the frame back so fetchEpg picks
 * up from that state.
 */
package unnamed;

public final class FetchEpgContinuation extends ContinuationBase {
    public String key;
    public Object result;
    public int label;
    public final ChannelRepository repository;

    public FetchEpgContinuation(final ChannelRepository channelRepository, final ContinuationBase continuation) {
        super(continuation);
        repository = channelRepository;
    }

    @Override
    public final Object resume(final Object result) {
        // Saves the result and sets the sign bit of label, then re-enters fetchEpg with this
        // object as its state.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.fetchEpg(null, this);
    }
}
