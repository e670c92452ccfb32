// Stand-in for Media3's ExoPlayer, as the renamed build calls it. It holds the served
// androidx.media3.exoplayer.ExoPlayer and hands every call on to it; the events of the served
// player reach the listeners under the build's names (PlayerListener), and the video size, tracks
// and parameters are kept in the build's types.
package unnamed;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike ExoPlayer, whose analytics go through a separate collector with their own listeners,
 * session here is this same object, so analytics and player listeners are one list.
 */
public class VideoPlayer implements PositionSource {
    public final androidx.media3.exoplayer.ExoPlayer player;
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    public final Window2 currentWindow = new Window2();
    /** The analytics side of the player, whose listeners hear the same events. */
    public final VideoPlayer session = this;
    public final TrackSelectorBuilder trackSelector;
    /** Content position of the current window in ms, as of the last refreshState. */
    public long windowOffset;
    public VideoSizeValue videoSize = VideoSizeValue.UNKNOWN;
    public SelectionParameters trackParameters;
    public LoadEvent playerError;
    /** The failure of a source that can't be played here, reported once prepare() has been called. */
    private LoadEvent unsupportedError;

    public VideoPlayer(androidx.media3.exoplayer.ExoPlayer player, TrackSelectorBuilder trackSelector) {
        this.player = player;
        this.trackSelector = trackSelector;
        this.trackParameters = trackSelector != null ? trackSelector.getParameters() : TrackParameters.DEFAULT;
        player.addListener(new Forwarder());
    }

    /** Hands the served player's events on to the listeners under the build's names. */
    public final class Forwarder implements androidx.media3.common.Player.Listener {
        @Override
        public void onEvents(androidx.media3.common.Player p, androidx.media3.common.Player.Events events) {
            Events e = new Events(events);
            for (PlayerListener l : listeners) {
                l.onEventsReceived(e);
            }
        }

        @Override
        public void onTimelineChanged(androidx.media3.common.Timeline timeline, int reason) {
            Timeline t = Timeline.fromMedia3(timeline);
            for (PlayerListener l : listeners) {
                l.onTimelineChanged(t, reason);
            }
        }

        @Override
        public void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
            MediaItem item = mediaItem == null ? null : new MediaItem(mediaItem);
            for (PlayerListener l : listeners) {
                l.onMediaItemTransition(item, reason);
            }
        }

        @Override
        public void onTracksChanged(androidx.media3.common.Tracks tracks) {
            Tracks t = new Tracks(tracks);
            for (PlayerListener l : listeners) {
                l.onTracksChanged(t);
            }
        }

        @Override
        public void onMediaMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {
            for (PlayerListener l : listeners) {
                l.onMediaMetadataChanged(mediaMetadata);
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            for (PlayerListener l : listeners) {
                l.onIsLoadingChanged(isLoading);
                l.onLoadingChanged(isLoading);
            }
        }

        @Override
        public void onAvailableCommandsChanged(androidx.media3.common.Player.Commands commands) {
            PlayerCommands c = new PlayerCommands(commands);
            for (PlayerListener l : listeners) {
                l.onAvailableCommandsChanged(c);
            }
        }

        @Override
        public void onTrackSelectionParametersChanged(androidx.media3.common.TrackSelectionParameters parameters) {
            TrackSelectionOptions o = new TrackSelectionOptions(parameters);
            for (PlayerListener l : listeners) {
                l.onTrackSelectionOptionsChanged(o);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            for (PlayerListener l : listeners) {
                l.onPlaybackStateUpdated(playbackState);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            for (PlayerListener l : listeners) {
                l.onTrackStateChanged(reason, playWhenReady);
            }
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
            for (PlayerListener l : listeners) {
                l.onPlaybackSuppressionChanged(reason);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            for (PlayerListener l : listeners) {
                l.onRenderingChanged(isPlaying);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            for (PlayerListener l : listeners) {
                l.onRepeatModeChanged(repeatMode);
            }
        }

        @Override
        public void onPlayerError(androidx.media3.common.PlaybackException error) {
            dispatchError(LoadEvent.fromMedia3(error));
        }

        @Override
        public void onPlayerErrorChanged(androidx.media3.common.PlaybackException error) {
            LoadEvent e = error == null ? null : LoadEvent.fromMedia3(error);
            for (PlayerListener l : listeners) {
                l.onLoadError(e);
            }
        }

        @Override
        public void onPositionDiscontinuity(androidx.media3.common.Player.PositionInfo oldPosition,
                androidx.media3.common.Player.PositionInfo newPosition, int reason) {
            PositionInfo o = PositionInfo.fromMedia3(oldPosition);
            PositionInfo n = PositionInfo.fromMedia3(newPosition);
            for (PlayerListener l : listeners) {
                l.onPositionDiscontinuity(reason, o, n);
            }
        }

        @Override
        public void onPlaybackParametersChanged(androidx.media3.common.PlaybackParameters parameters) {
            PlaybackParameters p = new PlaybackParameters(parameters.speed, parameters.pitch);
            for (PlayerListener l : listeners) {
                l.onPlaybackParametersChanged(p);
            }
        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {
            for (PlayerListener l : listeners) {
                l.onAudioSessionIdChanged(audioSessionId);
            }
        }

        @Override
        public void onVolumeChanged(float volume) {
            for (PlayerListener l : listeners) {
                l.onVolumeChanged(volume);
            }
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean enabled) {
            for (PlayerListener l : listeners) {
                l.onSkipSilenceChanged(enabled);
            }
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
            for (PlayerListener l : listeners) {
                l.onDeviceVolumeChanged(volume, muted);
            }
        }

        @Override
        public void onVideoSizeChanged(androidx.media3.common.VideoSize size) {
            videoSize = VideoSizeValue.fromMedia3(size);
            // Listeners get only width and height, unlike Media3's onVideoSizeChanged, which
            // passes the pixel ratio too; videoSize keeps the ratio.
            VideoSize v = new VideoSize(size.width, size.height);
            for (PlayerListener l : listeners) {
                l.onVideoSizeChanged(v);
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            for (PlayerListener l : listeners) {
                l.onSurfaceSizeChanged(width, height);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            for (PlayerListener l : listeners) {
                l.onFirstFrame();
            }
        }

        @Override
        public void onCues(androidx.media3.common.text.CueGroup cueGroup) {
            CueGroup c = new CueGroup(cueGroup.cues, cueGroup.presentationTimeUs);
            for (PlayerListener l : listeners) {
                l.onCues(c);
                l.onCueList(cueGroup.cues);
            }
        }
    }

    /** A failure reaches every listener, as Media3's onPlayerError does. */
    public void dispatchError(LoadEvent error) {
        this.playerError = error;
        for (PlayerListener l : listeners) {
            l.onLoadResult(error);
        }
    }

    @Override
    public void addListener(PlayerListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public void setMediaSource(MediaSourceBase source) {
        if (source.media3 == null) {
            // Media3 as served here has no module for this kind of source; the failure goes to the
            // listeners the way a source error does: after prepare(), on the application looper.
            player.clearMediaItems();
            unsupportedError = new LoadEvent(source.unsupportedReason, null,
                    androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED);
            return;
        }
        unsupportedError = null;
        playerError = null;
        player.setMediaSource(source.toMedia3());
    }

    public void prepare() {
        LoadEvent error = unsupportedError;
        if (error != null) {
            new android.os.Handler(player.getApplicationLooper()).post(() -> {
                // A new source, a reset or a release in between drops the report.
                if (unsupportedError == error) {
                    unsupportedError = null;
                    // Only the onPlayerError path runs here: listeners get onLoadResult but no
                    // onLoadError, whereas ExoPlayer reports a new failure through both
                    // onPlayerErrorChanged and onPlayerError; the served player is never prepared
                    // and reports nothing.
                    dispatchError(error);
                }
            });
            return;
        }
        player.prepare();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void stop() {
        player.stop();
    }

    /** Drops the media and the last failure, as Media3's old stop(true) did. */
    public void reset() {
        // The served player is not stopped first, unlike the old stop(true): clearing the items of
        // a prepared player leaves it in STATE_ENDED rather than STATE_IDLE.
        player.clearMediaItems();
        playerError = null;
        unsupportedError = null;
    }

    public void clearMediaItems() {
        unsupportedError = null;
        player.clearMediaItems();
    }

    public void release() {
        unsupportedError = null;
        player.release();
        listeners.clear();
    }

    public void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    public float getVolume() {
        return player.getVolume();
    }

    public void setPlaybackSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    public int getCurrentWindowIndex() {
        return player.getCurrentMediaItemIndex();
    }

    /** Seeks within window windowIndex; C.TIME_UNSET goes to the window's default position. */
    public void seekToWindow(int windowIndex, long positionMs, boolean isRepeatingCurrentItem) {
        if (positionMs == -9223372036854775807L) {
            player.seekToDefaultPosition(windowIndex);
        } else {
            player.seekTo(windowIndex, positionMs);
        }
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public Timeline getCurrentTimeline() {
        return Timeline.fromMedia3(player.getCurrentTimeline());
    }

    public Tracks getTracks() {
        return new Tracks(player.getCurrentTracks());
    }

    public boolean isCommandAvailable(int command) {
        return player.isCommandAvailable(command);
    }

    /** Takes the served player's state into the fields read directly (video size, window offset). */
    public void refreshState() {
        videoSize = VideoSizeValue.fromMedia3(player.getVideoSize());
        windowOffset = player.getContentPosition();
    }

    public void verifyThread() {
        if (Looper.myLooper() != player.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The content position in ms (the build passes the window offset it read before). */
    public long computeOffset(long windowOffset) {
        return player.getContentPosition();
    }

    public SelectionParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(SelectionParameters parameters) {
        this.trackParameters = parameters;
        player.setTrackSelectionParameters(parameters.applyTo(player.getTrackSelectionParameters()));
    }

    public SelectionParameters getParameters() {
        return getTrackParameters();
    }

    public void setParameters(SelectionParameters parameters) {
        setTrackParameters(parameters);
    }

    public SelectionParameters getTrackSelectionParameters() {
        return getTrackParameters();
    }

    public void setTrackSelectionParameters(SelectionParameters parameters) {
        setTrackParameters(parameters);
    }

    public List getCurrentCues() {
        return player.getCurrentCues().cues;
    }
}
