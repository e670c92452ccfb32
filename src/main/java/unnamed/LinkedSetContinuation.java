/*
 * Holds the suspended state of ChannelRepository.fetchChannels, with fields for locals that must
 * survive a suspension.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LinkedSetContinuation extends ContinuationBase {

    public LinkedHashSet collected;

    public PlaybackState playbackState;

    public Object savedState;

    public int label;

    public final ChannelRepository repository;

    public LinkedSetContinuation(ChannelRepository repository, ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // unnamed.ContinuationBase
    public final Object resume(Object result) {
        this.savedState = result;
        // Sets the sign bit of label and keeps its low bits, then re-enters fetchChannels with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchChannels(null, this);
    }
}
