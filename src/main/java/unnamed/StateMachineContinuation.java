/*
 * Holds the suspended state of PlaybackSync.syncPlaybackChannels. Its fields keep the maps, set,
 * list, their iterators, the current element and counters across suspension points.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateMachineContinuation extends ContinuationBase {

    public int label;
    public Map sourceMap;
    public Set entries;
    public Iterator entryIterator;
    public String name;
    public List items;
    public Iterator itemIterator;
    public Object current;
    public Map targetMap;
    public int index;
    public int count;
    public int size;
    public int position;

    public Object stateInput;
    public final PlaybackSync sync;

    public StateMachineContinuation(PlaybackSync sync, ContinuationBase completion) {
        super(completion);
        this.sync = sync;
    }

    @Override // unnamed.ContinuationBase
    public final Object resume(Object result) {
        this.stateInput = result;
        // Sets the sign bit of label while keeping its low bits, after storing the resumed result
        // in stateInput. It then re-enters syncPlaybackChannels with this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return PlaybackSync.syncPlaybackChannels(this.sync, null, this);
    }
}
