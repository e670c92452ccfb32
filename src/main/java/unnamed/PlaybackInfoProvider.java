/*
 * Pairs a fixed layout with a ui state that can be swapped later; only uiState is mutable.
 */
package unnamed;

/**
 * What the media-info provider reads: the layout whose primary (else active) slot is described, and
 * the ui state in which the current channel's source runtime state is looked up. Without a ui
 * state the media info goes out without that source's latency.
 */
public final class PlaybackInfoProvider {
    public final PlaybackLayout layout;
    /**
     * Not final, so it can be replaced or cleared after construction.
     */
    public LiveTvUiState uiState;

    public PlaybackInfoProvider(PlaybackLayout layout, LiveTvUiState uiState) {
        this.layout = layout;
        this.uiState = uiState;
    }
}
