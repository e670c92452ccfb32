/*
 * Continuation passed back into ChannelRepository.processChannels. Its public fields let that call
 * keep a current channel, item lists, an item count and index, an iterator and a start time
 * between resumptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelImportContinuation extends ContinuationBase {
    public EpgConfig currentChannel;
    public ArrayList pendingItems;
    public int itemCount;
    public int itemIndex;
    public List items;
    public Iterator itemIterator;
    public long startTime;
    public Object input;
    public int resumeMarker;
    public final ChannelRepository owner;

    public ChannelImportContinuation(ChannelRepository repository, ContinuationBase debugProbe) {
        super(debugProbe);
        this.owner = repository;
    }

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        // OR-ing in the sign bit makes the marker negative and leaves its lower 31 bits unchanged.
        // processChannels is then re-entered with a null first argument and this object.
        this.resumeMarker |= Integer.MIN_VALUE;
        return this.owner.processChannels(null, this);
    }
}
