/*
 * Holds state for ChannelRepository.fetchChannels across suspensions: the label, the last result
 * and saved locals. resume stores the result, sets the label's top bit, then re-enters
 * fetchChannels with this object.
 */
package unnamed;

import java.util.Set;

public final class ContinuationImpl extends ContinuationBase {
    public int label;
    public Object result;
    public Set keys;
    public String name;
    public String key;
    public final ChannelRepository repository;

    public ContinuationImpl(ChannelRepository channelRepository, ContinuationBase continuation) {
        super(continuation);
        this.repository = channelRepository;
    }

    @Override
    public final Object resume(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return this.repository.fetchChannels(null, this);
    }
}
