/*
 * Wraps an ExtractorInput through ForwardingTrack but overrides getPosition to return the current
 * position field of the shared PositionHolder.
 */
package unnamed;

public final class PlaybackDurationProvider extends ForwardingTrack {
    public final PositionHolder playbackState;

    public PlaybackDurationProvider(PositionHolder playbackState, ExtractorInput track) {
        super(track);
        this.playbackState = playbackState;
    }

    @Override
    public final long getPosition() {
        return this.playbackState.position;
    }
}
