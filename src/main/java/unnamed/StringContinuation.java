/*
 * Holds the suspended state of ChannelRepository.lookupSource. resume stores the result in
 * savedState, sets label's sign bit and calls lookupSource again with this object.
 */
package unnamed;

public final class StringContinuation extends ContinuationBase {

    public String url;
    public IptvSource source;
    public Object savedState;
    public int label;
    public final ChannelRepository repository;

    public StringContinuation(ChannelRepository repository, ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // unnamed.ContinuationBase
    public final Object resume(Object result) {
        this.savedState = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.lookupSource(null, this);
    }
}
