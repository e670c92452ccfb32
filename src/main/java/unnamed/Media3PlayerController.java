/*
 * Wraps a single built player behind PlayerBridge. The constructor picks buffer values from a
 * profile, builds the player with a renderer factory, track selector and load control, then
 * attaches listeners and the optional view. load, reset and release share the pendingStart field
 * and remove any registered listener before replacing or clearing it. Audio and subtitle choices
 * live both in local state objects and as track-parameter overrides on the player. Combined state
 * changes go through updatePlaybackState, which notifies the event handler only on a real change,
 * and getPlaybackInfo snapshots feed notifyTimelineChanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.feature.live.XptvPlayerView;

/** 基于 Media3 的 PlayerBridge 实现：创建播放器、切换音轨和字幕轨道，并把播放状态回报给上层。 */
public final class Media3PlayerController implements PlayerBridge {
  public final MainActivity activity;
  public final PlaybackEventHandler listener;

  public final PlayerType playerType;
  public final XptvPlayerView videoView;
  public final XptvPlayerView playerView;
  public final BufferConfig bufferConfig;
  public final Window2 window;
  public final PlayerPosition player;

  /**
   * Registered by load with the requested start position; load, reset and release remove it from
   * the player and null it, so only the latest load's listener stays registered.
   */
  public PendingStartListener pendingStart;

  public AudioTrackSelection currentSource;
  public PersistedLineSubtitleSelection currentTrackSelection;
  /**
   * Replaced by setSource only when applyChange yields a different state, and reset to a fresh
   * instance by load and reset.
   */
  public AudioTrackState trackSelectionState;
  /**
   * Holds the subtitle track list and selected index that applyTrackOverride reads;
   * setTrackSelection updates it through withTrack.
   */
  public SubtitleState trackInfo;
  /**
   * Last state handed to the listener; updatePlaybackState compares against it to suppress
   * duplicate notifications.
   */
  public PlayerState playbackState;

  public Media3PlayerController(
      final MainActivity activity,
      final ChannelSearchState autoMode,
      final EngineRole bufferProfile,
      final XptvPlayerView playerView,
      final PlaybackEventHandler listener) {
    super();
    this.activity = activity;
    this.playerView = playerView;
    this.playerType = PlayerType.MEDIA3;
    this.videoView = playerView;
    this.listener = listener;
    this.trackSelectionState = new AudioTrackState();
    this.trackInfo = new SubtitleState(null, null, 7);
    this.playbackState = new PlayerState(null, null, null, null, null, null, 127);

    // 按缓冲档位选择缓冲参数。
    final int profileOrdinal = bufferProfile.ordinal();
    // Profile 0 uses larger time and byte values than profile 1. Any other ordinal goes to
    // Assertions.fail.
    final BufferConfig config;
    if (profileOrdinal == 0) {
      config = new BufferConfig(4000, 20000, 1500, 3000, 33554432, true, 8388608);
    } else if (profileOrdinal == 1) {
      config = new BufferConfig(500, 2000, 250, 500, 3145728, false, 2097152);
    } else {
      Assertions.fail();
      // Ending this branch abruptly lets the compiler treat config as definitely assigned
      // afterward.
      throw null;
    }
    this.bufferConfig = config;

    final ExoPlayerBuilder builder = new ExoPlayerBuilder(activity);
    final RenderersFactory rendererFactory = new RenderersFactory(activity);
    rendererFactory.rendererMode = 1;
    rendererFactory.modeSelector = new SwitchDelegate(24, autoMode);
    // Suppliers can only be set before build() at the end of the constructor, so each assignment
    // is guarded against an already built builder.
    Assertions3.checkState(!builder.built);
    builder.rendererFactorySupplier = new SwitchDelegate(10, rendererFactory);

    final TrackSelectorBuilder trackSelector =
        new TrackSelectorBuilder(activity);
    final TrackParameters defaultParameters = TrackParameters.DEFAULT;
    defaultParameters.getClass();
    final TrackParametersBuilder parametersBuilder =
        new TrackParametersBuilder(defaultParameters);
    // The parameters are a copy of DEFAULT with nothing changed, so track selection starts from
    // the default rules.
    final TrackParameters parameters = new TrackParameters(parametersBuilder);

    trackSelector.setParameters(parameters);
    builder.setTrackSelector(trackSelector);

    final HashMap bufferLimits = new HashMap<>();

    // A single limit of 144179200 (137.5 × 1024 × 1024) is stored under the default tag key.
    bufferLimits.put(PlayerTag.DEFAULT.key, 144179200);

    final int bufferForPlaybackMs = this.bufferConfig.bufferForPlaybackMs;
    final int playbackStartBuffer = bufferForPlaybackMs;
    // The checks run in this order: both start buffers against 0, min against both start buffers,
    // then max against min. A profile whose values break that chain fails here, before the player
    // exists.
    LoadControl.validate(playbackStartBuffer, 0, "bufferForPlaybackMs", "0");

    final int bufferAfterRebufferMs = this.bufferConfig.bufferAfterRebufferMs;
    final int rebufferStartBuffer = bufferAfterRebufferMs;
    LoadControl.validate(rebufferStartBuffer, 0, "bufferForPlaybackAfterRebufferMs", "0");

    final int minBufferMs = this.bufferConfig.minBufferMs;
    final int minBuffer = minBufferMs;
    LoadControl.validate(minBuffer, playbackStartBuffer, "minBufferMs", "bufferForPlaybackMs");
    LoadControl.validate(minBuffer, rebufferStartBuffer, "minBufferMs", "bufferForPlaybackAfterRebufferMs");

    final int maxBufferMs = this.bufferConfig.maxBufferMs;
    final int maxBuffer = maxBufferMs;
    LoadControl.validate(maxBuffer, minBuffer, "maxBufferMs", "minBufferMs");

    final DefaultAllocator allocator = new DefaultAllocator();
    final boolean prioritizeTime = this.bufferConfig.prioritizeTimeOverSizeThresholds;
    // Each time setting and the priority flag are passed twice, once per pair of matching
    // parameter slots, so both slots get the same profile value.
    final LoadControl loadControl =
        new LoadControl(
            allocator,
            minBuffer,
            minBuffer,
            maxBuffer,
            maxBuffer,
            playbackStartBuffer,
            playbackStartBuffer,
            rebufferStartBuffer,
            rebufferStartBuffer,
            this.bufferConfig.targetBufferBytes,
            prioritizeTime,
            prioritizeTime,
            bufferLimits);
    Assertions3.checkState(!builder.built);
    builder.loadControlSupplier = new SwitchDelegate(9, loadControl);

    final PlayerPosition createdPlayer = builder.build();
    createdPlayer.setRepeatMode(0);
    this.player = createdPlayer;
    this.window = new Window2();

    final PlaybackListener playbackListener = new PlaybackListener(1, this);
    this.player.listeners.add(playbackListener);

    final PlayerEventForwarder eventForwarder = new PlayerEventForwarder(this);
    final VideoPlayer session = this.player.session;
    session.getClass();
    session.listeners.add(eventForwarder);

    // The view is attached only if it doesn't already show this player, so setPlayer isn't
    // repeated for the same instance.
    if (playerView != null) {
      playerView.setUseController(false);
      playerView.hideController();

      final PositionSource currentPlayer = playerView.getPlayer();
      final PlayerPosition ownPlayer = this.player;
      if (currentPlayer != ownPlayer) {
        playerView.setPlayer(ownPlayer);
      }
    }
    hideControls();
  }

  @Override
  public View getView() {
    return this.videoView;
  }

  @Override
  public long getCurrentPosition() {
    final long position = this.player.getCurrentPosition();
    // Negative positions, such as while nothing is prepared, are reported as 0.
    if (position < 0) {
      return 0L;
    }
    return position;
  }

  @Override
  public void restart() {
    final PlayerPosition player = this.player;
    final int currentWindowIndex = player.getCurrentWindowIndex();
    // -9223372036854775807L is Media3's "time unset" value. Seeking to it starts the current
    // window at its default position before preparing and playing again.
    player.seekToWindow(currentWindowIndex, -9223372036854775807L, false);
    player.prepare();
    player.setPlayWhenReady(true);
  }

  @Override
  public PlaybackTimelineSnapshot getPlaybackInfo() {
    final PlayerPosition player = this.player;
    final Timeline currentTimeline = player.getCurrentTimeline();
    currentTimeline.getClass();
    // Returns null for an empty timeline, a missing window index (-1) or a window with no media
    // item; callers such as notifyTimelineChanged then skip the update.
    if (currentTimeline.isEmpty()) {
      return null;
    }
    final int currentWindowIndex = player.getCurrentWindowIndex();
    if (currentWindowIndex == -1) {
      return null;
    }
    final Window2 window2 = this.window;
    currentTimeline.getWindow(currentWindowIndex, window2);
    final long currentPosition = player.getCurrentPosition();
    final Window2 currentWindow = player.currentWindow;

    final Timeline timeline = player.getCurrentTimeline();
    // Stays unset when the timeline is empty or the window's default position is unset. Otherwise
    // it is the now-based time since window start, minus the default position and minus the
    // player's computed window offset.
    long windowStartOffsetMs;
    if (timeline.isEmpty()
        || timeline.getWindow(player.getCurrentWindowIndex(), currentWindow, 0L).defaultPositionUs
            == -9223372036854775807L) {
      windowStartOffsetMs = -9223372036854775807L;
    } else {
      final long sinceWindowStartMs =
          androidx.media3.common.util.Util.getNowUnixTimeMs(currentWindow.windowStartTimeMs)
              - currentWindow.defaultPositionUs;
      player.refreshState();
      windowStartOffsetMs = sinceWindowStartMs - player.computeOffset(player.windowOffset);
    }

    final Timeline itemTimeline = player.getCurrentTimeline();
    final MediaItem mediaItem = itemTimeline.isEmpty() ? null : itemTimeline.getWindow(player.getCurrentWindowIndex(), player.currentWindow, 0L).mediaItem;
    if (mediaItem != null) {
      final long liveOffsetMs = androidx.media3.common.util.Util.usToMs(window2.liveOffsetUs);
      // The live offset, converted from microseconds to milliseconds, becomes the seek range end
      // only when it is known and non-negative.
      final Long seekEndMs = liveOffsetMs != -9223372036854775807L && liveOffsetMs >= 0L
              ? Long.valueOf(liveOffsetMs)
              : null;
      final long position = currentPosition < 0L ? 0L : currentPosition;
      Long logicalPos = position;
      // A logical position exists only for live windows with a known offset. A negative offset
      // keeps the raw position, and otherwise the offset is added: position 5000 with offset 60000
      // gives 65000.
      if (!window2.isLive() || windowStartOffsetMs == -9223372036854775807L) {
        logicalPos = null;
      } else {
        logicalPos =
            windowStartOffsetMs < 0L
                ? logicalPos
                : Long.valueOf(logicalPos + windowStartOffsetMs);
      }
      // The seek range starts at 0 and has an end only when the window is seekable. The last value
      // is the default position in microseconds, or null when unset or negative.
      return new PlaybackTimelineSnapshot(
              window2.isDynamic,
              window2.isSeekable,
              window2.isSeekable ? Long.valueOf(0L) : null,
              window2.isSeekable ? seekEndMs : null,
              position,
              logicalPos,
              window2.defaultPositionUs != -9223372036854775807L && window2.defaultPositionUs >= 0L
                  ? Long.valueOf(window2.defaultPositionUs)
                  : null);
    }
    return null;
  }

  @Override
  public long getBufferedPosition() {
    final long bufferedPosition = this.player.getBufferedPosition();
    if (bufferedPosition < 0) {
      return 0L;
    }
    return bufferedPosition;
  }

  @Override
  public boolean isPlaying() {
    return this.player.isPlaying();
  }

  /** 截取当前视频画面并回调给上层；无法截取时回调 null。 */
  @Override
  public void captureFrame(final ActionCallback callback) {
    final XptvPlayerView playerView = this.playerView;
    final View videoSurfaceView = playerView != null ? playerView.getVideoSurfaceView() : null;
    // A TextureView is tried first because getBitmap returns the frame synchronously. It needs a
    // usable view with both dimensions above zero.
    final TextureView textureView = videoSurfaceView instanceof TextureView
            ? (TextureView) videoSurfaceView
            : null;
    final Bitmap bitmap = textureView != null
            && textureView.isAvailable()
            && textureView.getWidth() > 0
            && textureView.getHeight() > 0
            ? textureView.getBitmap()
            : null;
    if (bitmap != null) {
      callback.invoke(bitmap);
      return;
    }

    final View videoSurfaceView2 = playerView != null ? playerView.getVideoSurfaceView() : null;
    final SurfaceView surfaceView = videoSurfaceView2 instanceof SurfaceView
            ? (SurfaceView) videoSurfaceView2
            : null;
    // A SurfaceView is copied only on API 26 and above, with non-zero size and a valid surface.
    // Every other case, including no view at all, reports null.
    if (surfaceView == null
            || Build.VERSION.SDK_INT < 26
            || surfaceView.getWidth() <= 0
            || surfaceView.getHeight() <= 0
            || !surfaceView.getHolder().getSurface().isValid()) {
      callback.invoke(null);
      return;
    }

    final Bitmap bitmap2 = Bitmap.createBitmap(
            surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
    bitmap2.getClass();
    // The copy is asynchronous, and FrameCopyListener receives the result on the main looper
    // together with the target bitmap and callback.
    PixelCopy.request(
        surfaceView,
        bitmap2,
        new FrameCopyListener(callback, bitmap2, 1),
        new Handler(Looper.getMainLooper()));
  }

  @Override
  public void reset(final boolean detachView) {
    final PendingStartListener pendingStart = this.pendingStart;
    final PlayerPosition player = this.player;
    // The pending-start listener from the last load is removed first so it can't react to the stop
    // and reset that follow.
    if (pendingStart != null) {
      player.removeListener(pendingStart);
    }
    this.pendingStart = null;
    player.stop();
    player.reset();
    player.setPlayWhenReady(false);
    player.setPlaybackSpeed(1.0f);
    this.currentSource = null;
    this.currentTrackSelection = null;
    this.trackSelectionState = new AudioTrackState();
    this.trackInfo = new SubtitleState(null, null, 7);
    // Returning to the initial state object notifies the listener only if the previous state
    // differed.
    this.updatePlaybackState(
        new PlayerState(null, null, null, null, null, null, 127));
    this.hideControls();

    // Detaching also restores default view settings. With no view, the method returns before doing
    // anything more.
    if (detachView) {
      final PlayerSettings defaultSettings = NetworkUtils.defaultSettings();
      final XptvPlayerView playerView = this.playerView;
      if (playerView == null) {
        return;
      }

      final PositionSource currentPlayer = playerView.getPlayer();
      if (currentPlayer != null) {
        playerView.setPlayer(null);
      }
      NetworkUtils.applySettings(playerView, defaultSettings);
    }
  }

  @Override
  public void resume() {
    final PlayerPosition player = this.player;
    player.setPlayWhenReady(true);
    player.setPlayWhenReady(true);
  }

  @Override
  public PlayerState getPlaybackState() {
    return this.playbackState;
  }

  /** 更新音轨选择，并把最新的选择结果写回播放状态。 */
  @Override
  public void setSource(final AudioTrackSelection formatInfo) {
    this.currentSource = formatInfo;
    // applyChange returns both the new state and the update kind. The state and playback state
    // change only when they differ from the current ones, but applyTrackSelection runs either way.
    final TrackUpdate applyTrackSelection = this.trackSelectionState.applyChange(formatInfo);
    if (!ObjectUtil.equal(applyTrackSelection.state, this.trackSelectionState)) {
      final AudioTrackState state = applyTrackSelection.state;
      this.trackSelectionState = state;

      this.updatePlaybackState(
          PlayerState.copyWith(this.playbackState, null, null, null, state, null, null, null, 119));
    }
    this.applyTrackSelection(applyTrackSelection);
  }

  @Override
  public void setVideoScaleMode(final FitMode fitMode) {
    fitMode.getClass();
    final XptvPlayerView playerView = this.playerView;
    if (playerView != null) {
      playerView.setVideoScaleMode(fitMode);
    }
  }

  @Override
  public void setTrackSelection(final PersistedLineSubtitleSelection selection) {
    this.currentTrackSelection = selection;
    this.trackInfo = this.trackInfo.withTrack(selection);
    // The subtitle state is updated and published before the player parameters change, so the
    // listener sees the new choice even if the override below is skipped.
    this.updatePlaybackState(PlayerState.copyWith(this.playbackState, null, null, null, null,
                    this.trackInfo,
                    null, null, 111));
    final ProgramMode type = selection != null ? selection.mode : null;
    final PlayerPosition player = this.player;
    // With no mode, track type 3 is enabled and its overrides are cleared so the selector chooses
    // freely. TRACK mode pins a specific track. Any other mode clears overrides and disables the
    // type.
    if (type == null) {
      final TrackParameters trackParameters = (TrackParameters) player.getTrackParameters();
      trackParameters.getClass();
      final TrackParametersBuilder buildUpon = new TrackParametersBuilder(trackParameters);

      buildUpon.setTrackTypeDisabled(3, false);
      buildUpon.clearOverridesForType(3);

      player.setTrackParameters(buildUpon.build());
      return;
    }
    if (type == ProgramMode.TRACK) {
      this.applyTrackOverride();
      return;
    }
    final TrackParameters trackParameters2 = (TrackParameters) player.getTrackParameters();
    trackParameters2.getClass();
    final TrackParametersBuilder builder = new TrackParametersBuilder(trackParameters2);
    builder.clearOverridesForType(3);
    builder.setTrackTypeDisabled(3, true);
    player.setTrackParameters(builder.build());
  }

  @Override
  public PlayerType getType() {
    return this.playerType;
  }

  @Override
  public VideoSize getVideoSize() {
    final PlayerPosition player = this.player;
    player.refreshState();

    final VideoSizeValue videoSize = player.videoSize;
    videoSize.getClass();
    // A zero or negative dimension means no usable size yet, so null is returned instead of a
    // 0-sized value.
    if (videoSize.width <= 0 || videoSize.height <= 0) {
      return null;
    }
    return new VideoSize(videoSize.width, videoSize.height);
  }

  @Override
  public void hideControls() {
    final XptvPlayerView playerView = this.playerView;
    if (playerView != null) {
      playerView.setUseController(false);
    }
    if (playerView != null) {
      playerView.hideController();
    }
  }

  /** 暂停主播放器。 */
  @Override
  public void pause() {
    final PlayerPosition player = this.player;
    player.setPlayWhenReady(false);
    player.setPlayWhenReady(false);
  }

  /** 跳转到指定播放位置；已知时长时把位置限制在时长范围内。 */
  @Override
  public boolean seekTo(final long positionMs) {
    final PlayerPosition player = this.player;
    // When no media is loaded, nothing is seeked and false is returned.
    if (player.getCurrentTimeline().isEmpty()) {
      return false;
    }

    // With a known, non-negative duration, the target passes through clamp with bounds 0 and
    // duration: 12000 with duration 10000 becomes 10000. Without a duration only negatives are
    // raised to 0: -5 becomes 0.
    final long duration = player.getDuration();
    long targetMs;
    if (duration != -9223372036854775807L && duration >= 0) {
      targetMs = DebugLog.clamp(positionMs, 0L, duration);
    } else {
      targetMs = positionMs;
      if (positionMs < 0) {
        targetMs = 0L;
      }
    }

    final int currentWindowIndex = player.getCurrentWindowIndex();
    // Seeking stays within the current window; only the in-window position changes.
    player.seekToWindow(currentWindowIndex, targetMs, false);
    return true;
  }

  @Override
  public void setAudioMode(final boolean enabled, final AudioMode mode) {
    mode.getClass();

    final PlayerSettings settings;
    // enabled picks the same settings as ordinal 0; otherwise ordinal 1 uses -100000f, ordinal 2
    // the defaults, and any other ordinal fails.
    if (enabled) {
      settings = new PlayerSettings(true, 0.0f, true);
    } else {
      final int ordinal = mode.ordinal();
      if (ordinal == 0) {
        settings = new PlayerSettings(true, 0.0f, true);
      } else if (ordinal == 1) {
        settings = new PlayerSettings(true, -100000.0f, true);
      } else if (ordinal == 2) {
        settings = NetworkUtils.defaultSettings();
      } else {
        Assertions.fail();
        return;
      }
    }

    final XptvPlayerView view = this.playerView;
    if (view == null) {
      return;
    }

    // Settings with useController set keep controls hidden and attach this player if needed. Other
    // settings detach any player from the view.
    if (settings.useController) {
      view.setUseController(false);
      view.hideController();
      if (view.getPlayer() != this.player) {
        view.setPlayer(this.player);
      }
    } else if (view.getPlayer() != null) {
      view.setPlayer(null);
    }

    NetworkUtils.applySettings(view, settings);
  }

  @Override
  public void release() {
    final PendingStartListener pendingStart = this.pendingStart;
    final PlayerPosition player = this.player;
    if (pendingStart != null) {
      player.removeListener(pendingStart);
    }
    this.pendingStart = null;

    // The view is detached before release so it no longer references the released player, and
    // default view settings are restored afterward.
    final XptvPlayerView playerView = this.playerView;
    if (playerView != null) {
      if (playerView.getPlayer() != null) {
        playerView.setPlayer(null);
      }
    }
    player.release();
    if (playerView != null) {
      NetworkUtils.applySettings(playerView, NetworkUtils.defaultSettings());
    }
  }

  /** 加载媒体源并开始播放。 */
  @Override
  public void load(final ResolvedMedia source, final Protocol sortState, final long startPositionMs) {
    // Earlier listener, media and states are cleared first, so state from the previous source
    // can't leak into this load. currentSource and currentTrackSelection are kept, unlike in
    // reset.
    sortState.getClass();
    final PendingStartListener pendingStart = this.pendingStart;
    final PlayerPosition player = this.player;
    if (pendingStart != null) {
      player.removeListener(pendingStart);
    }
    this.pendingStart = null;
    player.stop();
    player.reset();
    this.trackSelectionState = new AudioTrackState();
    this.trackInfo = new SubtitleState(null, null, 7);
    this.updatePlaybackState(
        new PlayerState(null, null, null, null, null, null, 127));

    // The new pending-start listener is registered before setMediaSource and prepare so it
    // observes events from this load with its start position.
    final PendingStartListener pendingStart2 = new PendingStartListener(this, startPositionMs);
    this.pendingStart = pendingStart2;
    player.listeners.add(pendingStart2);

    // The profile's back-buffer value is passed into media source creation together with the
    // source and protocol.
    player.setMediaSource(
        AppUtils.createMediaSource(
            activity.getApplicationContext(),
            source,
            sortState,
            this.bufferConfig.backBufferBytes));
    player.prepare();
    player.setPlayWhenReady(true);
  }

  @Override
  public void setPlaybackSpeed(final float playbackSpeed) {
    this.player.setPlaybackSpeed(playbackSpeed);
  }

  @Override
  public void stop() {
    final PlayerPosition player = this.player;
    // After stopping, the player is prepared again and set to play, so this call ends in a fresh
    // prepare of the current media.
    player.stop();
    player.prepare();
    player.setPlayWhenReady(true);
  }

  public final void applyTrackSelection(final TrackUpdate update) {
    final AudioTrackEntry track = update.track;
    final UpdateKind mode;
    // update.kind ordinals 0, 1 and 2 map to KEEP, SET and CLEAR. SET needs a track; a null one is
    // reported and nothing is applied.
    final int ordinal = update.kind.ordinal();

    if (ordinal == 0) {
      mode = UpdateKind.KEEP;
    } else if (ordinal == 1) {
      if (track != null) {
        mode = UpdateKind.SET;
      } else {
        Preconditions.report("Required value was null.");

        return;
      }
    } else if (ordinal == 2) {
      mode = UpdateKind.CLEAR;
    } else {
      Assertions.fail();

      return;
    }

    final int modeOrdinal = mode.ordinal();
    if (modeOrdinal != 0) {
      final PlayerPosition player = this.player;
      if (modeOrdinal == 1) {
        if (track != null) {
          final Tracks tracks = player.getTracks();

          final TrackGroupList groups = tracks.groups;
          groups.getClass();
          // getOrNull returns null for an index outside the current groups, as happens after the
          // track list changes, and then the override is skipped quietly.
          final TrackGroup group = (TrackGroup) ListUtils.getOrNull(track.groupIndex, groups);
          if (group == null) {
            return;
          }

          final IndexedTrackSelection override = new IndexedTrackSelection(group.trackGroup, track.trackIndex);

          final TrackParameters trackParameters = (TrackParameters) player.getTrackParameters();
          trackParameters.getClass();
          final TrackParametersBuilder buildUpon = new TrackParametersBuilder(trackParameters);
          buildUpon.addOverride(override);

          player.setTrackParameters(buildUpon.build());
        } else {
          Preconditions.report("Required value was null.");
        }
      } else if (modeOrdinal == 2) {
        final TrackParameters trackParameters2 = (TrackParameters) player.getTrackParameters();
        trackParameters2.getClass();
        final TrackParametersBuilder buildUpon2 = new TrackParametersBuilder(trackParameters2);

        // CLEAR removes all overrides for track type 1 and leaves other types untouched.
        buildUpon2.clearOverridesForType(1);

        player.setTrackParameters(buildUpon2.build());
      } else {
        Assertions.fail();
      }
    }
  }

  public final void applyTrackOverride() {
    final PersistedLineSubtitleSelection currentTrackSelection = this.currentTrackSelection;
    // Works only when the stored selection is in TRACK mode. It also exits when the subtitle state
    // has no selected index or that index is outside its track list.
    if (currentTrackSelection == null || currentTrackSelection.mode != ProgramMode.TRACK) {
      return;
    }

    final SubtitleState subtitleState = this.trackInfo;
    final Number selectedIndex = subtitleState.selectedIndex;
    final PlaybackSubtitleTrack playbackSubtitleTrack;
    if (selectedIndex != null) {
      final List tracks = subtitleState.tracks;
      playbackSubtitleTrack = (PlaybackSubtitleTrack) ListUtils.getOrNull(selectedIndex.intValue(), tracks);
    } else {
      playbackSubtitleTrack = null;
    }
    if (playbackSubtitleTrack == null) {
      return;
    }

    final int trackIndex = playbackSubtitleTrack.trackIndex;
    final PlayerPosition player = this.player;
    final Tracks trackSelection = player.getTracks();
    final TrackGroupList groups = trackSelection.groups;
    groups.getClass();
    final TrackGroup group = (TrackGroup) ListUtils.getOrNull(playbackSubtitleTrack.groupIndex, groups);
    // 目标轨道已被选中时不再重复设置。
    if (group == null || group.trackSelected[trackIndex]) {
      return;
    }

    final IndexedTrackSelection override = new IndexedTrackSelection(
                group.trackGroup, trackIndex);

    final TrackParameters trackParameters = (TrackParameters) player.getTrackParameters();
    trackParameters.getClass();
    final TrackParametersBuilder buildUpon = new TrackParametersBuilder(trackParameters);

    // Track type 3 is re-enabled along with the override, because another mode in
    // setTrackSelection may have disabled it.
    buildUpon.setTrackTypeDisabled(3, false);
    buildUpon.addOverride(override);

    player.setTrackParameters(
        buildUpon.build());
  }

  public final void updatePlaybackState(final PlayerState a) {
    // Equal states are dropped, so the listener only hears about real changes, which reset and
    // load rely on when they publish the initial state.
    if (a.equals(this.playbackState)) {
      return;
    }

    this.playbackState = a;
    this.listener.onMediaInfoUpdated(this.playbackState);
  }

  /** 生成最新的时间线快照，并分发给布局上的时间线回调。 */
  public static final void notifyTimelineChanged(
          Media3PlayerController controller, long nowMs) {
    // A null snapshot means no usable timeline yet, so no callbacks run.
    final PlaybackTimelineSnapshot snapshot = controller.getPlaybackInfo();
    if (snapshot == null) {
      return;
    }

    final PlaybackEventHandler listener = controller.listener;
    // The listener's context is cast to PlayerSlot, so this only works when the handler was
    // created with a slot as context.
    PlayerSlot data = (PlayerSlot) listener.context;
    PlaybackLayout layout = data.owner;
    long timeoutMs = listener.timeoutMs;
    Long pendingPositionMs = data.activeEngineSerial;
    SelectedProgramState selectedProgram = data.selectedProgram;
    // The slot counts as active only when it is the layout's active slot and in the ACTIVE state.
    // The selected program's generation fills two arguments. A null session ends the call.
    PlaybackSession session = AppUtils.createPlaybackSession(
            snapshot,
            timeoutMs,
            pendingPositionMs,
            nowMs,
            (Long) selectedProgram.generation,
            (Long) selectedProgram.generation,
            data == layout.activeSlot && data.state == SlotState.ACTIVE,
            data.preloaded,
            data.channel);

    if (session == null) {
      return;
    }

    // Both layout callbacks are optional. The first gets just the timeline, the second the whole
    // session.
    ActionCallback onTimelineChanged =
        layout.getOnPlaybackTimelineChanged();
    if (onTimelineChanged != null)
      onTimelineChanged.invoke(session.timeline);
    ActionCallback onActiveTimelineChanged =
        layout.getOnActivePlaybackTimelineChanged();
    if (onActiveTimelineChanged != null)
      onActiveTimelineChanged.invoke(session);
  }
}
