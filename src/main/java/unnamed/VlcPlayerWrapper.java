/*
 * Drives a LibVLC MediaPlayer behind the PlayerBridge interface. load resets every per-item flag
 * and the published state, opens the CallbackHolder stream for UDP or RTP multicast sources, then
 * builds a Media with caching and RTSP options and adds any slaves. Native player events go to the
 * SwitchDelegate registered in the constructor. refreshTracks and updateBufferingState turn VLC
 * track data, stats and frame flags into PlayerState values, and setPlaybackState forwards a state
 * only when it differs from the last one sent. View attachment waits until the layout has a
 * non-zero size, and release is terminal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.VLCVideoLayout;

import xyz.nb9.xptv.MainActivity;

/**
 * LibVLC-backed player wrapper. It owns the VLC classes, adapts native events
 * into the app playback model, attaches views only when needed, and keeps
 * layout/presentation details local to the engine.
 */
public final class VlcPlayerWrapper implements PlayerBridge {
  /**
   * Passed to attachViews as the texture-view flag.
   */
  public final boolean useTextureView;
  public final VLCVideoLayout videoLayout;
  public final PlaybackEventHandler listener;
  public final EngineType engineType = EngineType.LIBVLC;
  /**
   * Latest audio track state; selectAudioTrack applies changes against it, and refreshTracks
   * replaces it.
   */
  public AudioTrackState trackSelection = new AudioTrackState();
  /**
   * Audio choice the user asked for. load keeps it, so each refreshTracks tries it again on the
   * new item; only stop and release clear it.
   */
  public AudioTrackSelection preferredAudioTrack;
  /**
   * Subtitle choice the user asked for. Like preferredAudioTrack, it survives load and is cleared
   * by stop and release.
   */
  public PersistedLineSubtitleSelection subtitleSelection;
  public final LibVLC libVlc;
  public final MediaPlayer mediaPlayer;
  /**
   * VLC subtitle track id remembered across refreshes; null means it has not been captured yet for
   * the current item.
   */
  public Integer subtitleTrackId;
  /**
   * Same object as videoLayout; getView returns it.
   */
  public final VLCVideoLayout displayView;
  /**
   * Keeps the layout listener and the posted retry from being registered more than once per wait.
   */
  public boolean layoutListenerAttached;
  public boolean viewsAttached;
  /**
   * Set by setVideoMode; while it is false, attachViewsIfReady does nothing, so views stay
   * detached until a mode binds the player to the view.
   */
  public boolean shouldPlay;
  /**
   * Reported to the listener with every state change; play, restart and resume set it, and pause,
   * stop and load clear it.
   */
  public boolean playRequested;
  /**
   * While true (and trackInfoReady is true), updateBufferingState reports ready; every restart of
   * playback clears it.
   */
  public boolean frameReady;
  /**
   * updateBufferingState reports buffering until this is true, whatever frameReady says.
   */
  public boolean trackInfoReady;
  /**
   * Limits onFirstFrameRendered to one call per start of playback.
   */
  public boolean firstFrameReported;
  /**
   * Set when opening a multicast stream fails; play, resume and restart then do nothing until the
   * next load or stop clears it.
   */
  public boolean errored;
  /**
   * Once true, attachViewsIfReady returns early and release does nothing.
   */
  public boolean released;
  /**
   * Newest state. refreshTracks(false) updates it without notifying, so it can be ahead of
   * lastNotifiedState.
   */
  public PlayerState playbackState = new PlayerState(
    null,
    null,
    null,
    null,
    null,
    null,
    127
  );
  /**
   * Last state handed to the listener; setPlaybackState compares against it with equals to skip
   * duplicate notifications.
   */
  public PlayerState lastNotifiedState = new PlayerState(
    null,
    null,
    null,
    null,
    null,
    null,
    127
  );
  /**
   * Stream helper that is opened for multicast sources in load and cleared by load, stop and
   * release.
   */
  public final CallbackHolder streamer;
  /**
   * Kept as one instance so that removeLayoutListener unregisters the same object that was added.
   */
  public final LayoutChangeListener layoutChangeListener = new LayoutChangeListener(1, this);

  public VlcPlayerWrapper(
    MainActivity activity,
    VLCVideoLayout videoLayout,
    boolean useTextureView,
    PlaybackEventHandler listener
  ) {
    this.videoLayout = videoLayout;
    this.useTextureView = useTextureView;
    this.listener = listener;
    this.displayView = videoLayout;
    // The same caching values are added again per item in load as media options.
    final ArrayList<String> args = ListExt.listOf(
        "--stats",
        "--network-caching=800",
        "--live-caching=300"
    );
    final LibVLC libVlc = new LibVLC(activity.getApplicationContext(), args);
    this.libVlc = libVlc;
    final MediaPlayer player = new MediaPlayer(libVlc);
    // release sets this listener to null before tearing the player down, so no events arrive
    // during teardown.
    player.setEventListener(new SwitchDelegate(21, this));
    this.mediaPlayer = player;
    this.streamer = new CallbackHolder(activity);
  }

  /**
   * Reports the ready state once a frame is shown, or for audio-only media once the
   * stats show progress; otherwise reports buffering.
   */
  public final void updateBufferingState() {
    // For audio-only media (no video details, audio details present), stats with decodedAudio 12
    // count as ready before any frame is drawn; a decodedAudio of 0 or null keeps the state at
    // buffering.
    final PlayerState state = this.playbackState;
    final ProgressSource streamInfo = state.streamInfo;
    if (trackInfoReady) {
      Integer decodedAudio = null;
      final boolean hasVideo = (streamInfo != null ? streamInfo.video : null) != null;
      final boolean hasAudio = (streamInfo != null ? streamInfo.audio : null) != null;
      final StatsRecord stats = state.stats;
      if (stats != null) {
        decodedAudio = stats.decodedAudio;
      }
      if (frameReady || !hasVideo && hasAudio && decodedAudio != null && decodedAudio.intValue() > 0) {
        notifyState(3, true);
        // The flag makes the first-frame callback fire once until play, restart, load or stop
        // clears it.
        if (!firstFrameReported) {
          firstFrameReported = true;
          listener.onFirstFrameRendered();
        }
        return;
      }
    }
    // Reached when track info is not ready yet, or when neither a frame nor decoded audio is
    // available.
    notifyState(2, false);
  }

  /** True once the video layout has a non-zero size. */
  public final boolean isLaidOut() {
    final int width = videoLayout.getWidth();
    final int height = videoLayout.getHeight();
    return width > 0 && height > 0;
  }

  /** Attaches the VLC views once the layout has a size; otherwise waits for a layout pass. */
  public final void attachViewsIfReady() {
    // Nothing is attached after release, while no mode binds the player to the view, or when the
    // views are already attached.
    if (released || !shouldPlay || viewsAttached) {
      return;
    }
    if (!isLaidOut()) {
      // The listener is added and the retry posted at most once, until removeLayoutListener clears
      // the flag.
      if (!layoutListenerAttached) {
        layoutListenerAttached = true;
        videoLayout.addOnLayoutChangeListener(layoutChangeListener);
        videoLayout.post(new DispatchRunnable(26, this));
      }
      return;
    }
    // Once the layout has a size, the pending wait is dropped before the attach.
    removeLayoutListener();
    // Attaches with no display manager, the subtitle surface off, and the texture-view choice
    // given to the constructor.
    mediaPlayer.attachViews(videoLayout, null, false, useTextureView);
    viewsAttached = true;
  }

  /** Detaches the VLC views and drops a pending layout listener. */
  public final void detachViews() {
    // Runs even when the views were never attached, so a pending wait for layout is also
    // cancelled.
    removeLayoutListener();
    if (!viewsAttached) {
      return;
    }
    mediaPlayer.detachViews();
    viewsAttached = false;
  }

  /** Stops waiting for layout changes of the video layout. */
  public final void removeLayoutListener() {
    if (!layoutListenerAttached) {
      return;
    }
    videoLayout.removeOnLayoutChangeListener(layoutChangeListener);
    layoutListenerAttached = false;
  }

  /** Stores the state and notifies the listener when it differs from the last one sent. */
  public final void setPlaybackState(final PlayerState nextState) {
    // The state is stored even when it equals the last one sent, so playbackState always holds the
    // newest object.
    playbackState = nextState;
    if (nextState.equals(lastNotifiedState)) {
      return;
    }
    lastNotifiedState = nextState;
    this.listener.onMediaInfoUpdated(nextState);
  }

  /** Re-reads VLC track metadata and projects it into app models. */
  public final void refreshTracks(boolean publish) {
    // With publish false (as in getState), the new state is only stored and the listener is not
    // called.
    final MediaPlayer player = mediaPlayer;
    // Read before the media loop; if it is present, it later replaces the first video track found
    // in the media.
    final IMedia.VideoTrack activeVideoTrack = player.getCurrentVideoTrack();
    VideoTrackMetadata videoTrack = null;
    Map audioTrackDetails = EmptyMaps.EMPTY;
    Map subtitleTrackDetails = EmptyMaps.EMPTY;
    StatsRecord statsInfo = null;
    // The finally block releases this media reference even when reading tracks or stats throws.
    final IMedia media = player.getMedia();
    if (media != null) {
      try {
        // Keyed by track id, so that entries from getAudioTracks and getSpuTracks can find their
        // codec details; insertion order is kept.
        final LinkedHashMap<Integer, MediaRecord> audioMap = new LinkedHashMap();
        final LinkedHashMap<Integer, SubtitleRecord> subtitleMap = new LinkedHashMap();
        int trackCount = media.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
          final IMedia.Track track = media.getTrack(i);
          if (track instanceof IMedia.AudioTrack) {
            final IMedia.AudioTrack audioTrack = (IMedia.AudioTrack) track;
            TrackDetails details = MediaInfoUtils.toCodecInfo(audioTrack);
            MediaRecord info = new MediaRecord(details, audioTrack.channels, audioTrack.rate);
            audioMap.put(details.id, info);
          } else if (track instanceof IMedia.VideoTrack) {
            // Only the first video track listed by the media is kept here.
            if (videoTrack == null) {
              final IMedia.VideoTrack video = (IMedia.VideoTrack) track;
              videoTrack = new VideoTrackMetadata(
                  MediaInfoUtils.toCodecInfo(video),
                  video.width,
                  video.height,
                  video.frameRateNum,
                  video.frameRateDen
              );
            }
          } else if (track instanceof IMedia.SubtitleTrack) {
            final IMedia.SubtitleTrack subtitle = (IMedia.SubtitleTrack) track;
            TrackDetails details = MediaInfoUtils.toCodecInfo(subtitle);
            SubtitleRecord info = new SubtitleRecord(details, subtitle.encoding);
            subtitleMap.put(details.id, info);
          }
        }
        audioTrackDetails = audioMap;
        subtitleTrackDetails = subtitleMap;
        final IMedia.Stats mediaStats = media.getStats();
        if (mediaStats != null) {
          statsInfo = MediaInfoUtils.toStatsInfo(mediaStats);
        }
      } finally {
        media.release();
      }
    }
    final MediaPlayer.TrackDescription[] audioTracksStr = player.getAudioTracks();
    // A null track list is treated as empty.
    final MediaPlayer.TrackDescription[] audioTracks = audioTracksStr == null ? new MediaPlayer.TrackDescription[0] : audioTracksStr;
    ArrayList<TrackEntry> audioMappings = new ArrayList(audioTracks.length);
    for (final MediaPlayer.TrackDescription track : audioTracks) {
      audioMappings.add(new TrackEntry(track.id, track.name));
    }
    final int selectedAudioId = player.getAudioTrack();
    ArrayList<TrackEntry> validAudioMappings = new ArrayList<TrackEntry>();
    for (TrackEntry track : audioMappings) {
      // Entries with negative ids, such as VLC's disable entry, are dropped, so only real audio
      // tracks are listed.
      if (track.trackId >= 0) {
        validAudioMappings.add(track);
      }
    }
    final ArrayList<AudioTrackEntry> audioTrackList = new ArrayList(
        CollectionsKt.collectionSizeOrDefault(validAudioMappings, 10)
    );
    for (TrackEntry mapping : validAudioMappings) {
      // When no media entry has the same id, the details stay null and the label falls back to the
      // VLC track name.
      MediaRecord detailedAudio = (MediaRecord) audioTrackDetails.get(mapping.trackId);
      MediaDetailsRecord details = detailedAudio != null
          ? MediaInfoUtils.toMediaDetails(detailedAudio)
          : null;
      String language = detailedAudio != null ? detailedAudio.details.language : null;
      String name = mapping.trackName;
      // A channel count of 0 becomes null in the signature.
      Integer channels = detailedAudio != null && detailedAudio.channels > 0
          ? detailedAudio.channels
          : null;
      String mimeType = details != null
          ? details.mimeType
          : null;
      PlaybackAudioTrackSignature signature = new PlaybackAudioTrackSignature(language, name, 0,
          channels,
          mimeType);
      String formatChannels = name;
      String formatCodec =
          detailedAudio != null ? detailedAudio.details.language : null;
      String formatMime =
          details != null ? details.mimeType : null;
      // The label takes the raw channel count, the VLC name, the track language and the MIME type;
      // unlike the signature, a count of 0 is passed as 0.
      String formatted = PlaybackUtils.audioTrackLabel(
          detailedAudio != null ? Integer.valueOf(detailedAudio.channels) : null,
          formatChannels,
          formatCodec,
          formatMime);
      int trackId = mapping.trackId;
      audioTrackList.add(new AudioTrackEntry(signature, formatted, 0, trackId));
    }
    // For listed ids 1 and 3 with VLC reporting 3, the index is 1. If VLC reports -1, nothing
    // matches and the selected index becomes null.
    int targetId = selectedAudioId;
    int index = 0;
    boolean audioFound = false;
    for (AudioTrackEntry candidate : audioTrackList) {
      if (candidate.trackIndex == targetId) {
        audioFound = true;
        break;
      }
      index++;
    }
    if (!audioFound) {
      index = -1;
    }
    Integer selectedIndex = index < 0 ? null : index;
    final AudioTrackState resolvedAudio = new AudioTrackState(selectedIndex, audioTrackList);
    // The stored preference is tried on every refresh, but the state only switches when VLC
    // accepts the track change.
    final ChangeResult preferredAudioTrackResult = resolvedAudio.applyChange(this.preferredAudioTrack);
    AudioTrackState resolvedAudio2 = resolvedAudio;
    if (preferredAudioTrackResult.track != null && player.setAudioTrack(preferredAudioTrackResult.track.trackIndex)) {
      resolvedAudio2 = preferredAudioTrackResult.state;
    }
    this.trackSelection = resolvedAudio2;
    final MediaPlayer.TrackDescription[] spuTrackDescriptions = player.getSpuTracks();
    final MediaPlayer.TrackDescription[] spuTracks = spuTrackDescriptions == null ? new MediaPlayer.TrackDescription[0] : spuTrackDescriptions;
    ArrayList<TrackEntry> spuMappings = new ArrayList(spuTracks.length);
    for (final MediaPlayer.TrackDescription track : spuTracks) {
      spuMappings.add(new TrackEntry(track.id, track.name));
    }
    // Unlike audio, negative ids are kept here; applySubtitleSelection looks for one to find the
    // disable entry.
    final ArrayList<Integer> subtitleTrackIds = new ArrayList(
        CollectionsKt.collectionSizeOrDefault(spuMappings, 10)
    );
    for (final TrackEntry mapping : spuMappings) {
      subtitleTrackIds.add(mapping.trackId);
    }
    // Track id the user explicitly picked, if the selection names one.
    final PersistedLineSubtitleSelection selection = this.subtitleSelection;
    Integer selectedSubtitleId = null;
    if (selection != null && selection.mode == ProgramMode.TRACK && selection.trackId != null) {
      // A track id that is not a number yields null.
      selectedSubtitleId = StringsKt.toIntOrNull(selection.trackId, 10);
    }
    // The first refresh after load takes whatever subtitle track VLC currently has.
    if (this.subtitleTrackId == null) {
      this.subtitleTrackId = player.getSpuTrack();
    } else {
      final int validSelectedSubtitleId = this.subtitleTrackId;
      // Example: the remembered id is -1 and VLC now reports 2. If the user picked "2", the id
      // stays -1; if the user picked nothing, the id becomes 2.
      if (validSelectedSubtitleId < 0 && player.getSpuTrack() >= 0) {
        int actualSubtitleTrackId = player.getSpuTrack();
        if (selectedSubtitleId == null || actualSubtitleTrackId != selectedSubtitleId) {
          this.subtitleTrackId = player.getSpuTrack();
        }
      }
    }
    SubtitleState resolvedSubtitle = PlayerHelpers.createSubtitleState(
        spuMappings, player.getSpuTrack(),
        subtitleTrackDetails
    ).build(this.subtitleSelection);
    // This call can change VLC's subtitle track, so the search below reads getSpuTrack again
    // afterwards.
    this.applySubtitleSelection(this.subtitleSelection, subtitleTrackIds, resolvedSubtitle);
    int subtitleListIndex = 0;
    boolean subtitleFound = false;
    // Looks for the list position whose track id equals VLC's current subtitle id; the index
    // becomes null when no entry matches.
    for (PlaybackSubtitleTrack track : (List<PlaybackSubtitleTrack>) resolvedSubtitle.tracks) {
      if (track.trackIndex == player.getSpuTrack()) {
        subtitleFound = true;
        break;
      }
      subtitleListIndex++;
    }
    if (!subtitleFound) {
      subtitleListIndex = -1;
    }
    resolvedSubtitle = SubtitleState.copyWith(resolvedSubtitle,
        subtitleListIndex < 0 ? null : subtitleListIndex,
        null, 5);
    // The track VLC is actually showing takes precedence over the first one in the media list.
    if (activeVideoTrack != null) {
      videoTrack = new VideoTrackMetadata(
          MediaInfoUtils.toCodecInfo(activeVideoTrack), activeVideoTrack.width, activeVideoTrack.height,
          activeVideoTrack.frameRateNum,
          activeVideoTrack.frameRateDen
      );
    }
    MediaDetailsRecord videoMediaDetails = null;
    if (videoTrack != null) {
      final TrackDetails codec = videoTrack.common;
      final String codecName = codec.codec;
      final CodecInfo descriptor = MediaInfoUtils.resolveCodec(codecName, codec.originalCodec, codec.description);
      final String codecLabel = MediaInfoUtils.trimToNull(codecName);
      // For example, 1920 by 1080 gives "1920x1080", and a zero in either dimension gives null.
      final String resolution = videoTrack.width > 0 && videoTrack.height > 0
          ? videoTrack.width + "x" + videoTrack.height
          : null;
      // A rate of 30000/1001 gives about 29.97; a zero numerator or denominator gives null.
      final Float frameRate = videoTrack.frameRateNumerator > 0 && videoTrack.frameRateDenominator > 0
          ? (float) videoTrack.frameRateNumerator / videoTrack.frameRateDenominator
          : null;
      // A bitrate of 0 and a profile or level below 0 become null; a profile or level of 0 is
      // kept.
      final Integer bitrate = codec.bitrate > 0 ? codec.bitrate : null;
      final Integer profile = codec.profile >= 0 ? codec.profile : null;
      final Integer level = codec.level >= 0 ? codec.level : null;
      videoMediaDetails = new MediaDetailsRecord(descriptor.label, descriptor.mimeType, codecLabel, resolution,
          null, null, null, null, null, frameRate, bitrate, profile, level, 112);
    }
    AudioTrackEntry selectedAudioTrack = resolvedAudio2.selectedIndex != null ? (AudioTrackEntry) CollectionsKt.getOrNull(
        ((List) (resolvedAudio2.tracks)), ((Number) resolvedAudio2.selectedIndex).intValue()) : null;
    // Audio details come from the selected entry's id, looked up in the media map.
    MediaRecord selectedAudioDetail =
        selectedAudioTrack != null ? (MediaRecord) audioTrackDetails.get(selectedAudioTrack.trackIndex) : null;
    MediaDetailsRecord audioMediaDetails = selectedAudioDetail != null
        ? MediaInfoUtils.toMediaDetails(selectedAudioDetail) : null;
    // Stream info stays null when neither video nor audio details could be built.
    ProgressSource resolvedStreamInfo = videoMediaDetails == null && audioMediaDetails == null ? null : new ProgressSource(
        videoMediaDetails, audioMediaDetails
    );
    VideoSize resolvedVideoSize = videoTrack != null && videoTrack.width > 0 && videoTrack.height > 0
        ? new VideoSize(videoTrack.width, videoTrack.height)
        : null;
    Long resolvedDuration = statsInfo != null ? MediaInfoUtils.pickDuration(statsInfo) : null;
    PlayerState nextState = new PlayerState(
        resolvedVideoSize, resolvedStreamInfo, resolvedAudio2, resolvedSubtitle,
        resolvedDuration, statsInfo, 4
    );
    if (publish) {
      this.setPlaybackState(nextState);
    } else {
      this.playbackState = nextState;
    }
  }

  /** Switches the VLC subtitle track to match the selection. */
  public final void applySubtitleSelection(PersistedLineSubtitleSelection selection, ArrayList<Integer> subtitleTrackIds, SubtitleState subtitleState) {
    // When there is no selection or no mode, the remembered track id is used.
    Integer desiredSpu = this.subtitleTrackId;
    if (selection != null && (selection.mode) != null) {
      if (selection.mode == ProgramMode.TRACK) {
        // In TRACK mode, the desired id is that of the entry selected in the built state; with no
        // selected entry it is null and nothing is changed.
        PlaybackSubtitleTrack activeTrack = subtitleState.selectedIndex != null ? (PlaybackSubtitleTrack) CollectionsKt.getOrNull(
            ((List) (subtitleState.tracks)), ((Number) subtitleState.selectedIndex).intValue()) : null;
        desiredSpu = activeTrack != null ? (activeTrack.trackIndex) : null;
      } else {
        // For any other mode, the first negative id (VLC's disable entry) is used; if the list has
        // none, nothing is changed.
        Integer disabledTrackId = null;
        for (Integer candidate : subtitleTrackIds) {
          if (candidate < 0) {
            disabledTrackId = candidate;
            break;
          }
        }
        desiredSpu = disabledTrackId;
      }
    }
    final MediaPlayer player = mediaPlayer;
    final int activeSpu = player.getSpuTrack();
    // setSpuTrack is called only when it would actually change the track.
    if (desiredSpu != null && desiredSpu != activeSpu) {
      player.setSpuTrack(desiredSpu);
    }
  }

  @Override
  public View getView() {
    return this.displayView;
  }

  /** Current playback time in milliseconds, never negative. */
  @Override
  public long getTime() {
    final long time = mediaPlayer.getTime();
    // A negative time from VLC is reported as 0.
    return time < 0 ? 0 : time;
  }

  /** Restarts playback from the beginning unless the last load failed. */
  @Override
  public void restart() {
    if (errored) {
      return;
    }
    final MediaPlayer player = mediaPlayer;
    // Stopping first makes play start the item over instead of continuing from the current
    // position.
    player.stop();
    playRequested = true;
    // These flags are cleared so that buffering is reported until a new frame arrives and the
    // first-frame event fires again.
    frameReady = false;
    trackInfoReady = false;
    firstFrameReported = false;
    // The views are attached before play, so video has a surface when it starts.
    attachViewsIfReady();
    player.play();
  }

  @Override
  public PlaybackTimelineSnapshot getTimeline() {
    return null;
  }

  @Override
  public long getPosition() {
    return getTime();
  }

  @Override
  public boolean isSeekable() {
    return mediaPlayer.isSeekable();
  }

  /** Captures the active video surface through PixelCopy when available. */
  @Override
  public void captureFrame(ActionCallback callback) {
    final SurfaceView surface = PlayerHelpers.findSurface(videoLayout);
    // PixelCopy from a SurfaceView needs API 26 or later, a valid surface and a non-zero size.
    if (surface != null && Build.VERSION.SDK_INT >= 26 && surface.getWidth() > 0 && surface.getHeight() > 0
        && surface.getHolder().getSurface().isValid()) {
      final Bitmap bmp = Bitmap.createBitmap(
          surface.getWidth(),
          surface.getHeight(),
          Bitmap.Config.ARGB_8888
      );
      // The result is delivered on the main looper to a listener that holds both the callback and
      // the bitmap.
      PixelCopy.request(
          surface,
          bmp,
          new PixelCopyListener(callback, bmp, 0),
          new Handler(Looper.getMainLooper())
      );
      return;
    }
    // When capture is not possible, the callback gets null right away.
    callback.onResult(null);
  }

  /** Stops playback and clears the media; optionally hides and detaches the video view. */
  @Override
  public void stop(boolean clearViews) {
    playRequested = false;
    frameReady = false;
    trackInfoReady = false;
    firstFrameReported = false;
    // Clearing errored lets play and resume work again after a failed load.
    errored = false;
    preferredAudioTrack = null;
    subtitleSelection = null;
    subtitleTrackId = null;
    trackSelection = new AudioTrackState();
    // The listener is notified of the empty state unless it was already the last one sent.
    setPlaybackState(new PlayerState(null, null, null, null, null, null, 127));
    final MediaPlayer player = mediaPlayer;
    player.stop();
    player.setMedia(null);
    streamer.clear();
    // The volume goes back to full for the next item.
    player.setVolume(100);
    if (clearViews) {
      // Clearing shouldPlay keeps later play or resume calls from attaching the views again until
      // setVideoMode binds them.
      shouldPlay = false;
      detachViews();
      final View view = this.videoLayout;
      view.setVisibility(View.GONE);
      view.setAlpha(1f);
      view.setTranslationX(0f);
      view.setTranslationY(0f);
      view.setScaleX(1f);
      view.setScaleY(1f);
    }
    // Sends state 1 with ready false, using the position read after the stop.
    notifyState(1, false);
  }

  /** Resumes playback unless the last load failed. */
  @Override
  public void resume() {
    if (errored) {
      return;
    }
    // Unlike play, there is no stop, so playback continues from the current position.
    playRequested = true;
    attachViewsIfReady();
    mediaPlayer.play();
  }

  /** Re-reads the tracks and returns the current state. */
  @Override
  public PlayerState getState() {
    // Tracks are refreshed without publishing, so this getter does not trigger listener callbacks.
    this.refreshTracks(false);
    return this.playbackState;
  }

  /** Requests an audio track change and updates published state after the engine accepts it. */
  @Override
  public void selectAudioTrack(AudioTrackSelection selection) {
    // The preference is stored even when it cannot be applied now, so refreshTracks retries it
    // once tracks appear.
    preferredAudioTrack = selection;
    ChangeResult result = trackSelection.applyChange(selection);
    if (result.track != null && mediaPlayer.setAudioTrack(result.track.trackIndex)) {
      trackSelection = result.state;
      // Only the audio part of the published state changes.
      setPlaybackState(PlayerState.copyWith(
          playbackState,
          null, null, null,
          trackSelection, null,
          null,
          null, 119
      ));
    }
  }

  /** Applies the requested scale mode to the active player. */
  @Override
  public void setScaleMode(FitMode fitMode) {
    MediaPlayer.ScaleType scaleType;
    // The cases depend on FitMode's declaration order (best fit, fit screen, fill, 4:3, 16:9);
    // reordering the enum changes the mapping.
    switch (fitMode.ordinal()) {
      case 0:
        scaleType = MediaPlayer.ScaleType.SURFACE_BEST_FIT;
        break;
      case 1:
        scaleType = MediaPlayer.ScaleType.SURFACE_FIT_SCREEN;
        break;
      case 2:
        scaleType = MediaPlayer.ScaleType.SURFACE_FILL;
        break;
      case 3:
        scaleType = MediaPlayer.ScaleType.SURFACE_4_3;
        break;
      case 4:
        scaleType = MediaPlayer.ScaleType.SURFACE_16_9;
        break;
      default:
        Assertions.fail();
        return;
    }
    mediaPlayer.setVideoScale(scaleType);
  }

  /** Applies requested subtitle settings on active player where supported. */
  @Override
  public void setSubtitleSelection(PersistedLineSubtitleSelection selection) {
    this.subtitleSelection = selection;
    final MediaPlayer player = mediaPlayer;
    final MediaPlayer.TrackDescription[] spuTrackDescriptions = player.getSpuTracks();
    final MediaPlayer.TrackDescription[] spuTracks = spuTrackDescriptions == null ? new MediaPlayer.TrackDescription[0] : spuTrackDescriptions;
    final ArrayList<Integer> subtitleTrackIds = new ArrayList(spuTracks.length);
    for (final MediaPlayer.TrackDescription track : spuTracks) {
      subtitleTrackIds.add(track.id);
    }
    final MediaPlayer.TrackDescription[] spuTrackDescriptions2 = player.getSpuTracks();
    final MediaPlayer.TrackDescription[] spuTracks2 = spuTrackDescriptions2 == null ? new MediaPlayer.TrackDescription[0] : spuTrackDescriptions2;
    final ArrayList<TrackEntry> subtitleList = new ArrayList(spuTracks2.length);
    for (final MediaPlayer.TrackDescription track : spuTracks2) {
      subtitleList.add(new TrackEntry(track.id, track.name));
    }
    // Built without codec details, since only VLC's track list is read here.
    final SubtitleState snapshot = PlayerHelpers.createSubtitleState(
        subtitleList,
        player.getSpuTrack(),
        EmptyMaps.EMPTY
    ).build(this.subtitleSelection);
    this.applySubtitleSelection(this.subtitleSelection, subtitleTrackIds, snapshot);
    // Only the subtitle part of the published state is replaced.
    setPlaybackState(PlayerState.copyWith(playbackState, null, null, null, null, snapshot, null,
        null, 111));
  }

  @Override
  public EngineType getEngineType() {
    return engineType;
  }

  /** Size of the current video track, or null when unknown. */
  @Override
  public VideoSize getVideoSize() {
    final IMedia.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
    if (videoTrack == null) {
      return null;
    }
    return videoTrack.width > 0 && videoTrack.height > 0
        ? new VideoSize(videoTrack.width, videoTrack.height)
        : null;
  }

  @Override
  public void cleanup() {
  }

  @Override
  public void pause() {
    // The request flag is cleared even when the player is not currently playing.
    playRequested = false;
    final MediaPlayer player = mediaPlayer;
    if (player.isPlaying()) {
      player.pause();
    }
  }

  /** Seeks to the requested absolute position in milliseconds. */
  @Override
  public boolean seekTo(long position) {
    final MediaPlayer player = mediaPlayer;
    if (!player.isSeekable()) {
      return false;
    }
    final long length = player.getLength();
    long targetPosition = position;
    // With a length of 60000, a request for 75000 seeks to 60000 and -5 seeks to 0. When the
    // length is unknown, only negative targets are clamped, to 0.
    if (length != -9223372036854775807L && length >= 0) {
      targetPosition = DebugLog.clamp(targetPosition, 0, length);
    } else if (targetPosition < 0) {
      targetPosition = 0;
    }
    player.setTime(targetPosition);
    return true;
  }

  /** Shows, hides or moves the video view and attaches the VLC views as needed. */
  @Override
  public void setVideoMode(boolean visible, VideoMode mode) {
    VideoLayoutPresentation presentation;
    if (visible) {
      // A visible video is always shown in place and bound to the player, whatever the mode.
      presentation = new VideoLayoutPresentation(true, 0f, true);
    } else {
      switch (mode.ordinal()) {
        case 0:
          presentation = new VideoLayoutPresentation(true, 0f, true);
          break;
        case 1:
          // This mode keeps the view visible and bound, so VLC keeps rendering, but shifts it far
          // off-screen horizontally.
          presentation = new VideoLayoutPresentation(true, -100000f, true);
          break;
        case 2:
          // This mode hides the view and detaches the VLC views.
          presentation = new VideoLayoutPresentation(false, 0f, false);
          break;
        default:
          Assertions.fail();
          return;
      }
    }
    shouldPlay = presentation.bindsPlayerToView;
    if (presentation.bindsPlayerToView) {
      attachViewsIfReady();
    } else {
      detachViews();
    }
    final View view = this.videoLayout;
    // 0 is View.VISIBLE; the other transforms are reset so that earlier animations leave no trace.
    view.setVisibility(presentation.visible ? 0 : View.GONE);
    view.setAlpha(1f);
    view.setTranslationX(presentation.translationX);
    view.setTranslationY(0f);
    view.setScaleX(1f);
    view.setScaleY(1f);
  }

  /** Releases the player and LibVLC; later calls do nothing. */
  @Override
  public void release() {
    if (released) {
      return;
    }
    // The flag is set first, so any later attach attempt returns early.
    released = true;
    final MediaPlayer player = mediaPlayer;
    // Events are cut off before the teardown below, so no callback sees the half-released player.
    player.setEventListener(null);
    playRequested = false;
    trackInfoReady = false;
    firstFrameReported = false;
    errored = false;
    preferredAudioTrack = null;
    subtitleSelection = null;
    subtitleTrackId = null;
    trackSelection = new AudioTrackState();
    playbackState = new PlayerState(null, null, null, null, null, null, 127);
    // Both states are reset directly without notifying the listener.
    lastNotifiedState = new PlayerState(null, null, null, null, null, null, 127);
    player.stop();
    player.setMedia(null);
    streamer.clear();
    // The views are detached while the player is still alive.
    detachViews();
    player.release();
    // LibVLC is released after the player that was created from it.
    libVlc.release();
    final View view = this.videoLayout;
    view.setVisibility(View.GONE);
    view.setAlpha(1f);
    view.setTranslationX(0f);
    view.setTranslationY(0f);
    view.setScaleX(1f);
    view.setScaleY(1f);
  }

  /** Loads a new media item, opening the multicast stream first where needed. */
  @Override
  public void load(ResolvedMedia source, Protocol desiredSession, long apiContext) {
    final String uri = source.uri;
    final MediaPlayer player = mediaPlayer;
    // The current item is stopped and cleared before anything else. The audio and subtitle
    // preferences are not reset here, so they carry over to the new item.
    player.stop();
    player.setMedia(null);
    final CallbackHolder normalizedStream = streamer;
    normalizedStream.clear();
    playRequested = false;
    frameReady = false;
    trackInfoReady = false;
    firstFrameReported = false;
    errored = false;
    trackSelection = new AudioTrackState();
    subtitleTrackId = null;
    setPlaybackState(new PlayerState(null, null, null, null, null, null, 127));
    // The cases depend on the media type's declaration order. Type 6 opens the stream only for UDP
    // multicast addresses, and type 5 only for RTP multicast; all other sources go straight to
    // VLC.
    switch (source.type.ordinal()) {
      case 6:
        if (StreamAddresses.parseAddress(uri).type != RtpType.UDP_MULTICAST) {
          break;
        }
        try {
          normalizedStream.open();
        } catch (IOException error) {
          // On failure, errored blocks play, resume and restart; the error is posted to the view's
          // thread, and no media is set.
          errored = true;
          videoLayout.post(new SwitchRunnable(this, 16, error));
          return;
        }
        break;
      case 5:
        if (StreamAddresses.parseAddress(uri).type != RtpType.RTP_MULTICAST) {
          break;
        }
        try {
          normalizedStream.open();
        } catch (IOException error) {
          errored = true;
          videoLayout.post(new SwitchRunnable(this, 16, error));
          return;
        }
        break;
      default:
        break;
    }
    // The views are attached before the media is set, so a surface is ready once playback starts.
    attachViewsIfReady();
    final Uri uriParsed = Uri.parse(uri);
    final Media media = new Media(libVlc, uriParsed);
    // Hardware decoding is enabled but not forced.
    media.setHWDecoderEnabled(true, false);
    media.setDefaultMediaPlayerOptions();
    media.addOption(":network-caching=800");
    media.addOption(":live-caching=300");
    if (desiredSession == Protocol.TCP) {
      // Makes RTSP use TCP when that protocol is requested.
      media.addOption(":rtsp-tcp");
    }
    player.setMedia(media);
    // Slaves are added after setMedia, since addSlave works on the player's current media; each
    // slave keeps its own select flag.
    for (MediaSlave slave : (List<MediaSlave>) source.slaves) {
      player.addSlave(0, Uri.parse(slave.uri), slave.select);
    }
    // The player holds its own reference to the media, so the local one is released.
    media.release();
    // Reports state 1 with ready false; playback does not start until play or resume is called.
    this.notifyState(1, false);
  }

  /** Sets the volume from a 0..1 value. */
  @Override
  public void setVolume(float volume) {
    // 0.5 gives 50, 1.7 is clamped to 100, -0.2 to 0, and 0.333 truncates to 33.
    final int vlcVolume = (int) (DebugLog.clamp(volume, 0f, 1f) * 100f);
    mediaPlayer.setVolume(vlcVolume);
  }

  /** Restarts playback from the beginning unless the last load failed. */
  @Override
  public void play() {
    if (errored) {
      return;
    }
    final MediaPlayer player = mediaPlayer;
    player.stop();
    playRequested = true;
    frameReady = false;
    trackInfoReady = false;
    firstFrameReported = false;
    attachViewsIfReady();
    player.play();
  }

  /** Forwards a playback state change together with the current position. */
  public final void notifyState(int state, boolean ready) {
    final boolean playRequested = this.playRequested;
    // Both the position and the buffered position are the current play time; with VLC at 4200 ms,
    // both are 4200.
    final long position = getTime();
    final long bufferedPosition = getTime();
    listener.onStateChanged(state, playRequested, ready, position, bufferedPosition);
  }

}
