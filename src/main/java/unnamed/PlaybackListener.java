/*
 * Serves as one player listener for three kinds of targets, selected by kind and cast on each
 * event. Kind 0 drives a PreviewPanel: it logs state and format changes, reacts to load results by
 * retrying, switching or tearing down via SourceResolver, and swaps the image for the video on the
 * first frame. Kind 1 feeds a Media3PlayerController: it pushes player stats, rebuilds the audio
 * and subtitle track lists and forwards errors and first-frame events. Any other kind only
 * refreshes a PlayerControlsView's controls on each event batch. Most callbacks are empty for
 * every kind.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import java.util.ArrayList;
import java.util.List;

/**
 * Player listener whose behaviour depends on {@code kind}: 0 drives a {@link MenuPreview},
 * 1 a {@link PlaybackController}, any other value refreshes a {@link PlayerControlsView}.
 */
public final class PlaybackListener implements PlayerListener {
    /**
     * Fixed at construction. It decides both which branch each callback takes and which type
     * target is cast to.
     */
    public final int kind;
    /**
     * Must match kind: a PreviewPanel for 0, a Media3PlayerController for 1, and a
     * PlayerControlsView otherwise. Otherwise the first callback that casts it throws
     * ClassCastException.
     */
    public final Object target;

    public PlaybackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does nothing for any kind, like the other empty overrides in this class.
     */
    @Override
    public final void onMetadataReceived(Metadata metadata) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onPlaybackStateUpdated(int playbackState) {
        switch (kind) {
            case 0: {
                PreviewPanel preview = (PreviewPanel) target;
                VideoPlayer player = preview.player;
                ResolvedSource queue = preview.source;
                // The preview's source is null until one is resolved, so media, index and queue
                // size are passed as null rather than dereferenced.
                PlaybackUtils.logStateChange("PREVIEW", preview.channel, preview.mode,
                        queue != null ? queue.media() : null,
                        queue != null ? Integer.valueOf(queue.index) : null,
                        queue != null ? Integer.valueOf(queue.sources.size()) : null,
                        playbackState, player.getPlayWhenReady(), player.isPlaying(),
                        player.getCurrentPosition(), player.getDuration());
                // State 3 is the one logged as ready, and it is the state that clears the retry
                // budget.
                if (playbackState == 3) {
                    PlaybackUtils.logReady("PREVIEW", preview.channel, preview.mode,
                            queue != null ? queue.media() : null,
                            queue != null ? Integer.valueOf(queue.index) : null,
                            queue != null ? Integer.valueOf(queue.sources.size()) : null);
                    // Resetting to 0 lets the next load failure again pass retryCount < 1 to
                    // SourceResolver.next, giving one more retry.
                    preview.retryCount = 0;
                }
                return;
            }
            case 1:
                // Stats are pushed on every state change, before the ready callback, so the
                // listener has seen the new state when onPlayerReady fires.
                updateStats();
                if (playbackState == 3) {
                    ((Media3PlayerController) target).listener.onPlayerReady();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands commands) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        switch (kind) {
            case 0: {
                PreviewPanel preview = (PreviewPanel) target;
                ResolvedSource queue = preview.source;
                FormatSummary video = PlaybackUtils.findSelectedFormat(tracks, 2);
                FormatSummary audio = PlaybackUtils.findSelectedFormat(tracks, 1);
                SelectedFormats selectedFormats;
                // The pair is null only when neither format is found; only the video half is
                // logged for the preview.
                if (video == null && audio == null) {
                    selectedFormats = null;
                } else {
                    selectedFormats = new SelectedFormats(video, audio);
                }
                if (selectedFormats != null) {
                    FormatSummary videoFormat = selectedFormats.video;
                    if (videoFormat != null) {
                        PlaybackUtils.logVideoFormat("PREVIEW", preview.channel, preview.mode,
                                queue != null ? queue.media() : null,
                                queue != null ? Integer.valueOf(queue.index) : null,
                                queue != null ? Integer.valueOf(queue.sources.size()) : null, videoFormat);
                    }
                }
                return;
            }
            case 1: {
                Media3PlayerController controller = (Media3PlayerController) target;
                FormatSummary video = PlaybackUtils.findSelectedFormat(tracks, 2);
                FormatSummary audio = PlaybackUtils.findSelectedFormat(tracks, 1);
                // Null when neither format is selected. Otherwise a missing half is passed to
                // toMediaDetails as null.
                ProgressSource selectedFormats = video == null && audio == null ? null
                        : new ProgressSource(PlaybackUtils.toMediaDetails(video), PlaybackUtils.toMediaDetails(audio));
                ArrayList<AudioTrackEntry> audioItems = new ArrayList<>();
                TrackGroupList groups = tracks.groups;
                int groupCount = groups.size();
                Integer selectedAudio = null;
                // Collects every supported track of audio groups, in group then track order. Each
                // entry keeps its group and track index so a selection can later be mapped back to
                // the player.
                for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                    TrackGroupInfo group = (TrackGroupInfo) groups.get(groupIndex);
                    // Track type 1: audio
                    if (group.group.type == 1) {
                        int length = group.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            if (group.isTrackSupported(trackIndex)) {
                                Format2 format = group.getTrackFormat(trackIndex);
                                int channelCount = format.channelCount;
                                // A channel count of -1 is stored as null, for both the label and
                                // the signature.
                                Integer channels = channelCount != -1 ? Integer.valueOf(channelCount) : null;
                                String label = PlaybackUtils.audioTrackLabel(channels, format.label,
                                        format.language, format.sampleMimeType);
                                if (group.trackSelected[trackIndex]) {
                                    // Read before the add, so it is the index the new entry is
                                    // about to get. For example, a selected third supported track
                                    // gives 2. If several tracks are selected, the last one wins.
                                    selectedAudio = audioItems.size();
                                }
                                PlaybackAudioTrackSignature trackFormat = new PlaybackAudioTrackSignature(format.language,
                                        format.label, format.selectionFlags, channels, format.sampleMimeType);
                                audioItems.add(new AudioTrackEntry(trackFormat, label, groupIndex, trackIndex));
                            }
                        }
                    }
                }
                // Reconciles the freshly built list with the controller's current source. The
                // resulting state is stored at once and later applied via applyTrackSelection.
                ChangeResult audioSelection =
                        new AudioTrackState(selectedAudio, audioItems).applyChange(controller.currentSource);
                controller.trackSelectionState = audioSelection.state;
                ArrayList<PlaybackSubtitleTrack> subtitleItems = new ArrayList<>();
                int subtitleGroupCount = groups.size();
                Integer selectedSubtitle = null;
                // Runs a second pass over the same groups, built the same way as the audio list
                // but for subtitle groups.
                for (int groupIndex = 0; groupIndex < subtitleGroupCount; groupIndex++) {
                    TrackGroupInfo group = (TrackGroupInfo) groups.get(groupIndex);
                    // Track type 3: subtitles
                    if (group.group.type == 3) {
                        int length = group.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            if (group.isTrackSupported(trackIndex)) {
                                Format2 format = group.getTrackFormat(trackIndex);
                                if (group.trackSelected[trackIndex]) {
                                    selectedSubtitle = subtitleItems.size();
                                }
                                String id = format.id;
                                String language = format.language;
                                String label = format.label;
                                int selectionFlags = format.selectionFlags;
                                String sampleMimeType = format.sampleMimeType;
                                TrackSignature trackFormat =
                                        new TrackSignature(id, language, label, selectionFlags, sampleMimeType);
                                // Label, else language, else a numbered fallback name
                                String name = label == null
                                        ? language == null
                                                ? StringUtils.appendNumber(subtitleItems.size() + 1, "\u5b57\u5e55 ")
                                                : language
                                        : label;
                                subtitleItems.add(new PlaybackSubtitleTrack(trackFormat, name, groupIndex, trackIndex));
                            }
                        }
                    }
                }
                // The same object is kept on the controller and in the local variable, after
                // withTrack applies the controller's current track selection.
                SubtitleState subtitles = controller.trackInfo =
                        new SubtitleState(subtitleItems, selectedSubtitle, 4).withTrack(controller.currentTrackSelection);
                // The state is published first, then the audio selection is applied, then the
                // track override, in that order.
                controller.updatePlaybackState(PlayerState.copyWith(controller.playbackState, null, selectedFormats,
                        null, audioSelection.state, subtitles, null, null, 101));
                controller.applyTrackSelection(audioSelection);
                controller.applyTrackOverride();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onRenderingChanged(boolean isRendering) {
        // Only kind 1 reacts, by re-pushing stats.
        switch (kind) {
            case 0:
                break;
            case 1:
                updateStats();
                break;
            default:
                return;
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        switch (kind) {
            case 0:
                break;
            case 1: {
                int width = videoSize.width;
                // Only sizes with both dimensions positive reach the state, so 1920x0 or 0x0
                // leaves the previous size in place.
                if (width > 0) {
                    int height = videoSize.height;
                    if (height > 0) {
                        Media3PlayerController controller = (Media3PlayerController) target;
                        controller.updatePlaybackState(
                                PlayerState.copyWith(
                                        controller.playbackState, new VideoSize(width, height), null, null, null,
                                        null, null, null, 126
                                )
                        );
                    }
                }
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onLoadResult(LoadEvent loadEvent) {
        switch (kind) {
            case 0: {
                // Built once and reused for both the log line and any error report below.
                ErrorDetails details = MediaUtils.createErrorDetails(loadEvent);
                PreviewPanel preview = (PreviewPanel) target;
                VideoPlayer player = preview.player;
                ResolvedSource queue = preview.source;
                PlaybackUtils.logError("PREVIEW", preview.channel, preview.mode,
                        queue != null ? queue.media() : null,
                        queue != null ? Integer.valueOf(queue.index) : null,
                        queue != null ? Integer.valueOf(queue.sources.size()) : null, details);
                ResolvedSource currentQueue = preview.source;
                if (currentQueue != null) {
                    // The retry flag is true only while retryCount is below 1. For example, the
                    // first failure passes true, and after the increment the next one passes
                    // false.
                    ResolveResult decision =
                            SourceResolver.next(currentQueue, loadEvent.errorCode, null, preview.retryCount < 1);
                    // A NONE decision restarts the preview and spends one retry.
                    if (decision.equals(ResolveEmpty.NONE)) {
                        preview.retryCount++;
                        preview.startPreview();
                    } else if (decision instanceof ResolveValue) {
                        ResolveOutcome result = ((ResolveValue) decision).outcome;
                        ResolvedSource nextQueue = result.source;
                        preview.source = nextQueue;
                        // After a switch, the preview restarts with the new source. Otherwise the
                        // outcome may be reported and the player is shut down.
                        if (result.switched) {
                            preview.startPreview();
                        } else {
                            if (result.reportable) {
                                ResolvedMedia source;
                                if (nextQueue != null) {
                                    source = nextQueue.media();
                                } else {
                                    source = null;
                                }
                                PlaylistChannel entry = preview.channel;
                                // Channel and source fields become null when either is missing, so
                                // a report can still be sent without a source.
                                ErrorReporter.report(new PlaybackErrorReport(
                                        entry != null ? entry.id : null,
                                        source != null ? source.url : null,
                                        entry != null ? entry.name : null,
                                        source != null ? source.container : null,
                                        source != null ? source.streamType : null,
                                        loadEvent.getErrorCodeName(), details.category, details.code,
                                        details.message, details.detail, null, null, null, 14336));
                            }
                            // The player is stopped and released, then the video view is hidden
                            // and the image shown again, reversing what onFirstFrame does.
                            player.stop();
                            player.release();
                            // 8 = GONE, 0 = VISIBLE
                            preview.playerView.setVisibility(8);
                            preview.videoShown = false;
                            preview.imageView.setVisibility(0);
                        }
                    }
                }
                return;
            }
            case 1:
                ((Media3PlayerController) target).listener.dispatchEvent(MediaUtils.createErrorDetails(loadEvent));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPlaybackSuppressionChanged(int reason) {
    }

    @Override
    public final void onEventsReceived(Events events) {
        // Kinds 0 and 1 ignore event batches. Every other kind refreshes all four controls on each
        // batch.
        switch (kind) {
            case 0:
            case 1:
                break;
            default: {
                PlayerControlsView controls = (PlayerControlsView) target;
                controls.playPauseControl.update();
                controls.progressControl.update();
                controls.timeControl.update();
                controls.navigationControl.update();
                break;
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    /**
     * Valid only for kind 1, since it casts target to Media3PlayerController. It reads five live
     * values from the player and passes them to onStateChanged.
     */
    public void updateStats() {
        Media3PlayerController controller = (Media3PlayerController) target;
        PlaybackEventHandler listener = controller.listener;
        VideoPlayer player = controller.player;
        listener.onStateChanged(player.getPlaybackState(), player.getPlayWhenReady(), player.isPlaying(),
                player.getCurrentPosition(), player.getDuration());
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onLoadError(LoadEvent loadEvent) {
    }

    @Override
    public final void onTrackSelectionOptionsChanged(TrackSelectionOptions options) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onSkipSilenceChanged(boolean enabled) {
    }

    @Override
    public final void onFirstFrame() {
        switch (kind) {
            case 0: {
                PreviewPanel preview = (PreviewPanel) target;
                PlaylistChannel entry = preview.channel;
                KeyValue surfaceType = new KeyValue("surfaceType", "texture_view");
                VideoPlayer player = preview.player;
                // Called before each read of videoSize, for width and for height.
                player.verifyThread();
                String width = String.valueOf(player.videoSize.width);
                KeyValue videoWidth = new KeyValue("videoWidth", width);
                player.verifyThread();
                String height = String.valueOf(player.videoSize.height);
                KeyValue videoHeight = new KeyValue("videoHeight", height);
                String position = String.valueOf(player.getCurrentPosition());
                Analytics.logChannelEvent("menu_preview_first_frame", null, entry, surfaceType, videoWidth, videoHeight,
                        new KeyValue("positionMs", position));
                // Marking the video as shown and hiding the image mirrors the teardown in
                // onLoadResult.
                preview.videoShown = true;
                // 8 = GONE
                preview.imageView.setVisibility(8);
                return;
            }
            case 1:
                ((Media3PlayerController) target).listener.onFirstFrameRendered();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCueList(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onTrackStateChanged(int trackState, boolean isActive) {
        // Like onRenderingChanged, only kind 1 reacts, by re-pushing stats.
        switch (kind) {
            case 0:
                break;
            case 1:
                updateStats();
                break;
            default:
                return;
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }
}
