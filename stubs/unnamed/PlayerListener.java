// Stand-in for Media3's Player.Listener, as the renamed build calls it; VideoPlayer hands each
// event of the served player on under these names. Every method has a do-nothing default.
package unnamed;

import androidx.media3.common.MediaMetadata;
import java.util.List;

public interface PlayerListener {
    default void onMetadataReceived(Metadata metadata) {
    }

    default void onCues(CueGroup cues) {
    }

    default void onCueList(List cues) {
    }

    /** Media3's playback states: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void onPlaybackStateUpdated(int playbackState) {
    }

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onAvailableCommandsChanged(PlayerCommands commands) {
    }

    default void onTracksChanged(Tracks tracks) {
    }

    default void onRenderingChanged(boolean isRendering) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    /** A playback failure (Media3's onPlayerError). */
    default void onLoadResult(LoadEvent loadEvent) {
    }

    /** The failure changed, null once it is cleared (Media3's onPlayerErrorChanged). */
    default void onLoadError(LoadEvent loadEvent) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    /** The renamed build's name for a playback state change, as its queued events call it. */
    default void onStateCodeChanged(int playbackState) {
        onPlaybackStateUpdated(playbackState);
    }

    /** The renamed build's name for a repeat mode change, as its queued events call it. */
    default void onModeChanged(int repeatMode) {
        onRepeatModeChanged(repeatMode);
    }

    default void onPlaybackSuppressionChanged(int reason) {
    }

    default void onEventsReceived(Events events) {
    }

    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    default void onTrackSelectionOptionsChanged(TrackSelectionOptions options) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }

    default void onSkipSilenceChanged(boolean enabled) {
    }

    default void onFirstFrame() {
    }

    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    /** playWhenReady changed (Media3's onPlayWhenReadyChanged): its reason and new value. */
    default void onTrackStateChanged(int reason, boolean playWhenReady) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    default void onFormat(TrackFormat format) {
    }

    default void onTrackSnapshot(TrackSnapshot tracks) {
    }

    default void onCueBatch(CueBatch cues) {
    }

    default void onMetadata(MetadataEntries metadata) {
    }

    default void onListUpdate(List items) {
    }
}
