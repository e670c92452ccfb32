// Stand-in for Media3's ExoPlayer under the name Media3PlayerController drives it by.
package unnamed;

public class PlayerPosition extends VideoPlayer {
    public PlayerPosition(androidx.media3.exoplayer.ExoPlayer player, TrackSelectorBuilder trackSelector) {
        super(player, trackSelector);
    }

    /** The parameters as the control view's track menus read them: DefaultTrackSelector's kind. */
    @Override
    public DefaultTrackSelectorParameters getTrackSelectionParameters() {
        SelectionParameters parameters = super.getTrackSelectionParameters();
        if (parameters instanceof DefaultTrackSelectorParameters) {
            return (DefaultTrackSelectorParameters) parameters;
        }
        SelectionParametersBuilder builder = new SelectionParametersBuilder();
        builder.copyFrom(parameters);
        return new DefaultTrackSelectorParameters(builder);
    }

    /** The index of the item playing now, as the stall watchdog polls it. */
    public int getMediaItemIndex() {
        return getCurrentWindowIndex();
    }
}
