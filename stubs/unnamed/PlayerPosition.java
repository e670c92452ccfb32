// Stand-in for Media3's ExoPlayer under the name Media3PlayerController drives it by.
package unnamed;

public class PlayerPosition extends VideoPlayer {
    /** The application looper, which the stall watchdog (PlayerComponents) runs its handler on. */
    public final android.os.Looper looperName;
    /** Where the stall watchdog registers its listener: the player itself. */
    public final PlayerPosition events = this;

    public PlayerPosition(androidx.media3.exoplayer.ExoPlayer player, TrackSelectorBuilder trackSelector) {
        super(player, trackSelector);
        this.looperName = player.getApplicationLooper();
    }

    public void register(PlayerListener listener) {
        addListener(listener);
    }

    /**
     * A failure found outside the served player (a stall the watchdog detected) stops playback and
     * reaches the listeners as a player error does.
     */
    public void reportError(PlayerException error) {
        stop();
        dispatchError(error instanceof LoadEvent ? (LoadEvent) error
                : new LoadEvent(error.getMessage(), error.getCause(), error.errorCode, error.errorType,
                        error.rendererName, error.rendererIndex, error.format, error.rendererFormatSupport));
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
