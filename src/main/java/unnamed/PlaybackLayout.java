/*
 * Runs live channel playback on three player slots stacked inside one FrameLayout, with a poster
 * view, a backdrop and a status overlay on top of them. Selecting a channel can reuse the active
 * or the primary slot. Otherwise it captures a frame of the outgoing picture and ends in
 * preparePreload, which picks a slot, marks it SELECTED through activateSlot and starts its engine
 * in prepareSlot. onSlotReady and commitSwitch then promote that primary slot to ACTIVE, and
 * planPreloads fills spare slots with upcoming channels in PRELOAD state. Serial values
 * (switchSerial, snapshotSerial, the switch progress serial and the pending requestId) let late
 * callbacks see that their request was superseded. handleError picks a one-time recovery, a
 * fallback source or a failure overlay, and recordRecoveryOutcome reports recoveries and stores
 * successful software-decoder recoveries in preferences.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.time.ZoneOffset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import org.videolan.libvlc.util.VLCVideoLayout;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.feature.live.XptvPlayerView;

public final class PlaybackLayout extends FrameLayout {
    public static final int fallbackIndex;
    /**
     * Runnable queued by schedulePreloadTimeout to fire 10 s later. It is non-null only while
     * queued, and cancelPreloadTimeout removes it from the queue and nulls it.
     */
    public PlaybackRunnable preloadTimeout;
    /**
     * Incremented whenever a channel switch is requested or invalidated. switchTo goes ahead only
     * while the serial it was handed still equals this value, so a frame capture that completes
     * after a newer selection is dropped.
     */
    public long switchSerial;
    /**
     * Source key of the channel whose switch is waiting for its frame capture. selectChannel
     * ignores a repeat selection with the same key, and the field is cleared by switchTo and
     * invalidateSwitchRequest.
     */
    public SourceKey pendingSourceKey;
    /**
     * coverObserver, coverPreDrawListener, coverView and coverTask are torn down together in
     * clearCoverObserver. The listener is removed only from a live observer, and the task is
     * removed from the view it was posted on.
     */
    public ViewTreeObserver coverObserver;
    public ViewTreeObserver.OnPreDrawListener coverPreDrawListener;
    public View coverView;
    public CoverWaitTask coverTask;
    /**
     * Request id and slot of the cover wait started in commitSwitch when a captured-frame poster
     * must stay up until the new slot presents its next frame. clearCoverSlot cancels that wait
     * and nulls both fields.
     */
    public Long coverRequestId;
    public PlayerSlot coverSlot;
    /**
     * Incremented by invalidateSnapshot together with clearing snapshotKey and frameSnapshotShown.
     */
    public long snapshotSerial;
    public SourceKey snapshotKey;
    /**
     * True while the poster shows a frame captured from the outgoing slot. activateSlot reads it
     * to keep the poster and hide the backdrop. clearPoster, invalidateSnapshot,
     * invalidateSwitchRequest and activateSlot reset it, and cancelSwitch sets it when it keeps a
     * fallback key.
     */
    public boolean frameSnapshotShown;
    /**
     * Audio and subtitle selections applied to the active and primary slots. prepareSlot hands one
     * to the engine only when its streamUrl and sourceId match the slot's channel, so a choice
     * made on one line never leaks onto another.
     */
    public AudioTrackSelection audioTrackSelection;
    public PersistedLineSubtitleSelection subtitleSelection;
    /**
     * Pre-draw hook registered by commitSwitch for crossfade swaps. layoutPending and a non-null
     * layoutListener both stop a second registration, and clearLayoutObserver removes the hook,
     * its posted task and every queued SwapTask.
     */
    public ViewTreeObserver layoutObserver;
    public ViewTreeObserver.OnPreDrawListener layoutListener;
    public PlaybackLayout layoutView;
    public PlaybackRunnable layoutTask;
    public boolean layoutPending;
    /**
     * Listeners set by the host through the setOn… methods. Each one is optional, and the code
     * below calls it only when it is non-null.
     */
    public FunctionMarker videoResolutionListener;
    public ActionCallback playbackTrackFormatListener;
    public ActionCallback bandwidthListener;
    public ActionCallback activeChannelListener;
    public ActionCallback audioTrackStateListener;
    public ActionCallback audioSelectionListener;
    public FunctionMarker audioSelectionClearedListener;
    public ActionCallback subtitleTrackStateListener;
    public ActionCallback subtitleSelectionListener;
    public FunctionMarker subtitleSelectionClearedListener;
    public ActionCallback foregroundListener;
    public Action addSourceListener;
    public ActionCallback feedbackListener;
    /**
     * Slot being switched to (SELECTED) until commitSwitch makes it the activeSlot. It is null
     * when no switch is in flight; retirePrimary and the error paths also null it.
     */
    public PlayerSlot primarySlot;
    public ActionCallback timelineListener;
    /**
     * Flags of the switch whose serial a SELECTED slot carries in selectionSerial. prepareSlot
     * restarts them, activateSlot marks prepared, frame and track flags, and commit, cancel,
     * failure and resetAll null it.
     */
    public ChannelSwitchProgress playbackState;
    public ActionCallback timelineActivatedListener;
    /**
     * Switch request with its requestId, start time and requested, resolved and previous channels.
     * reportTiming measures elapsed time from startedAtMs, and commitSwitch and handleError report
     * to the settled listener under requestId.
     */
    public SelectionState pendingSwitch;
    public ActionCallback activeTimelineListener;
    /**
     * Outgoing slot of a switch. canPlayNow and activateSlot use it before activeSlot, and
     * cancelSwitch makes it active again if it is still ACTIVE.
     */
    public PlayerSlot previousSlot;
    public SelectionSettledCallback selectionSettledListener;
    /**
     * Slot most recently taken from the primary role by retirePrimary. preparePreload skips it in
     * its first four search passes and clears it after choosing.
     */
    public PlayerSlot retiringSlot;
    public ActionCallback selectionCancelledListener;
    /**
     * Switch timeout posted by scheduleSwitchTimeout and removed by cancelSwitchTask.
     */
    public SwitchTimeoutTask switchTask;
    /**
     * switchKey holds the key of a channel whose switch failed in handleError, and fallbackKey the
     * previous channel's key kept by cancelSwitch while its poster is still visible. Commits and
     * resets clear both.
     */
    public SourceKey switchKey;
    public SourceKey fallbackKey;
    /**
     * Elapsed milliseconds at the last reportTiming call, used to compute the time since the
     * previous report.
     */
    public long lastReportMillis;
    public final GenerationCounter generationCounter = new GenerationCounter();
    /**
     * The three slots of this layout, in a fixed order. planPreloads uses a slot's index in this
     * list as SlotPlan.index, and after a reset or failure activeSlot goes back to firstSlot,
     * which is element 0.
     */
    public final PlayerSlot firstSlot;
    public final List<PlayerSlot> slots;
    /**
     * Preferences store that keeps, under a key built from a stream url and stream type name, the
     * wall-clock time at which a software-decoder recovery succeeded. recordRecoveryOutcome writes
     * it and prepareSlot reads it.
     */
    public final AppPreferences decoderCache;
    public PlayerSlot activeSlot;
    /**
     * Current source, fallback source and failure overlay of the playback shown to the user.
     * commitSwitch reduces it to the committed current source.
     */
    public SourceState sourceState;
    /**
     * Channel list that planPreloads draws preload targets from. It starts empty, and
     * handleBlockedRequest empties it again.
     */
    public List channelOrder;
    /**
     * Playback defaults copied onto each slot by activateSlot and planPreloads. The slot's matches
     * check compares decoderMode and transport, so changing either makes an existing slot stop
     * counting as a match.
     */
    public FitMode scaleMode;
    public ChannelSearchState decoderMode;
    public boolean hardwareDecode;
    public Protocol transport;
    /**
     * SwapTasks queued by crossfade commits. planPreloads does nothing while the list is
     * non-empty, and clearLayoutObserver empties it.
     */
    public final ArrayList<SwapTask> pendingSwaps;
    public final PosterController posterController;

    static {
        fallbackIndex = 0;
    }

    public PlaybackLayout(MainActivity activity) {
        super(activity, null);
        firstSlot = new PlayerSlot(this, activity);
        // firstSlot sits at index 0, so code that resets activeSlot to firstSlot also resets it to
        // slot index 0 of the planner.
        slots = CollectionsKt.arrayListOf(new PlayerSlot[]{firstSlot, new PlayerSlot(this, activity), new PlayerSlot(this, activity)});
        decoderCache = new AppPreferences(activity, 0);
        activeSlot = firstSlot;
        sourceState = new SourceState(null, null, null);
        channelOrder = EmptyList.EMPTY;
        scaleMode = FitMode.FIT;
        decoderMode = ChannelSearchState.AUTO;
        hardwareDecode = true;
        transport = Protocol.UDP;
        pendingSwaps = new ArrayList<>();
        PosterController posters = new PosterController(this);
        posters.retryAction = new SwitchTask(9, this);
        posters.addSourceAction = new SwitchDelegateHolder(this, 0);
        posterController = posters;
        setBackgroundColor(-16777216);
    }

    /**
     * Asks SourceResolver.next for the step after an error, with its last flag false, and unwraps
     * the answer. A ResolveValue yields its outcome. ResolveEmpty.NONE or a slot with no resolved
     * source yields null, and any other result fails an assertion.
     */
    public static ResolveOutcome resolveEngine(PlayerSlot slot, PlaybackEvent event) {
        ResolvedSource resolved = slot.resolved;
        ResolveResult resolveSource;
        if (resolved != null) {
            resolveSource = SourceResolver.next(resolved, event.errorCode, event.errorDetail, false);
        } else {
            resolveSource = null;
        }
        if (resolveSource instanceof ResolveValue) {
            return ((ResolveValue) resolveSource).outcome;
        }
        if (!ObjectUtil.equal(resolveSource, ResolveEmpty.NONE) && resolveSource != null) {
            Assertions.fail();
        }
        return null;
    }

    /**
     * True only when the channel, its selected variant and that variant's capability probe all
     * exist and ChannelPlayback.isTextureSupported accepts the stream type, the slot's output
     * kind, the probed size and the dynamic range. A missing stream type is passed on as null
     * rather than causing false.
     */
    public static boolean isPlayable(PlayerSlot slot) {
        PlaylistChannel channel = slot.channel;
        if (channel != null) {
            PlaylistVariant variantLine = channel.getSelectedVariant();
            if (variantLine != null) {
                ProbeResult probe = variantLine.capability;
                if (probe != null) {
                    ResolvedSource resolved = slot.resolved;
                    ResolvedMedia media;
                    StreamType streamType;
                    if (resolved != null && (media = resolved.media()) != null) {
                        streamType = media.streamType;
                    } else {
                        streamType = null;
                    }
                    return ChannelPlayback.isTextureSupported(streamType, slot.outputKind, probe.videoWidth, probe.videoHeight, probe.dynamicRange);
                }
            }
        }
        return false;
    }

    /**
     * A non-IDLE slot is kept alive while it is playing or loading, or while playerState is 2 or
     * 3. scheduleIdleRelease uses this to decide whether to arm its release task.
     */
    public static boolean shouldKeepAlive(PlayerSlot slot) {
        return slot.state != SlotState.IDLE && (slot.isPlaying || slot.isLoading || slot.playerState == 3 || slot.playerState == 2);
    }

    /**
     * Builds diagnostics from the event plus the slot's decoder state. effectiveModeName is the
     * override when one is set, otherwise the slot's decoder mode. The second format comes from
     * the event's info, falling back to the slot's audio format.
     */
    public static PlaybackTelemetryDiagnostics buildReport(PlaybackEvent event, PlayerSlot slot, ResolvedMedia mediaSource) {
        String name = event.name;
        String type = event.type;
        String title = event.title;
        Integer code = event.code;
        Integer level = event.level;
        Integer width = event.width;
        Boolean live = event.live;
        String stateName = slot.decoderMode.name();
        ChannelSearchState override = slot.decoderOverride;
        String effectiveModeName = (override == null ? slot.decoderMode : override).name();
        FormatInfo emptyInfo = null;
        String container = mediaSource != null ? mediaSource.container : null;
        MediaDetailsRecord streamInfo = slot.streamInfo;
        FormatInfo mediaInfo = streamInfo != null ? toMediaInfo(streamInfo) : null;
        MediaDetailsRecord info = event.info;
        if (info == null) {
            ProgressSource progress = slot.progress;
            if (progress != null) {
                info = progress.audioFormat;
            } else {
                info = null;
            }
        }
        FormatInfo mediaInfo2 = info != null ? toMediaInfo(info) : emptyInfo;
        return new PlaybackTelemetryDiagnostics(name, type, title, code, level, width, live, stateName, effectiveModeName, container, null, null, null, null, null, null, null, mediaInfo, mediaInfo2, 1047552);
    }

    public static FormatInfo toMediaInfo(MediaDetailsRecord info) {
        return FormatInfo.of(info);
    }

    /**
     * Builds a telemetry report for a failure. Channel, url and engine fields are null when the
     * slot has no channel or no resolved media, and the diagnostics come from buildReport.
     */
    public static TelemetryReport buildPlaybackEvent(PlayerSlot slot, PlaybackEvent event) {
        ResolvedSource resolved = slot.resolved;
        PlaybackEngine noEngine = null;
        ResolvedMedia mediaSource;
        if (resolved != null) {
            mediaSource = resolved.media();
        } else {
            mediaSource = null;
        }
        PlaylistChannel channel = slot.channel;
        String channelName = channel != null ? channel.name : null;
        String url = mediaSource != null ? mediaSource.url : null;
        String streamUrl = channel != null ? channel.streamUrl : null;
        StreamType streamType = mediaSource != null ? mediaSource.streamType : null;
        PlaybackEngine engine = mediaSource != null ? mediaSource.engine : noEngine;
        String errorCodeName = event.errorCodeName;
        String name = event.name;
        String type = event.type;
        String message = event.message;
        String causeMessage = event.causeMessage;
        String causeClass = event.causeClass;
        String detail = event.detail;
        PlaybackTelemetryDiagnostics report = buildReport(event, slot, mediaSource);
        return new TelemetryReport(channelName, url, streamUrl, streamType, engine, errorCodeName, message, causeMessage, causeClass, detail, name, type, report, 64);
    }

    /**
     * If bit 2 of flags is set, the channel argument is replaced by the pending switch's resolved
     * channel, then its requested channel, then null. Example: cancelSwitch passes 6, and 6 & 2 =
     * 2, so the pending channel is used. Calls passing 4 give 4 & 2 = 0 and keep their own
     * channel.
     */
    public static void reportEvent(PlaybackLayout playbackLayout, String s, PlaylistChannel channel, int flags) {
        if ((flags & 2) != 0) {
            SelectionState pendingSwitch = playbackLayout.pendingSwitch;
            PlaylistChannel resolvedChannel;
            if (pendingSwitch != null && (resolvedChannel = pendingSwitch.resolvedChannel) != null) {
                channel = resolvedChannel;
            } else if (pendingSwitch != null) {
                channel = pendingSwitch.requestedChannel;
            } else {
                channel = null;
            }
        }
        playbackLayout.reportTiming(s, channel, false);
    }

    /**
     * Pauses a PRELOAD slot that renders to a texture only after it has been prepared and has
     * drawn a frame, and only if isPlayable rejects it, so an unusable preload stops instead of
     * decoding in the background.
     */
    public static void pauseIfPreloaded(PlayerSlot slot) {
        if (slot.state == SlotState.PRELOAD && slot.outputKind == VideoOutputKind.TEXTURE) {
            boolean prepared = slot.prepared;
            boolean frameRendered = slot.firstFrameRendered;
            if (!isPlayable(slot) && prepared && frameRendered) {
                PlayerBridge engine = slot.engine;
                if (engine != null) {
                    engine.pause();
                }
            }
        }
    }

    /**
     * Creates or reuses the slot's engine and its video view, resets the per-playback state,
     * applies speed, volume and track choices, and then prepares and starts the resolved media. It
     * is called for SELECTED and PRELOAD slots and again by error recovery.
     */
    public final void prepareSlot(PlayerSlot slot) {
        MainActivity activity = slot.activity;
        PlaybackLayout owner = slot.owner;
        ResolvedSource resolved = slot.resolved;
        // A slot with no resolved source, or a source with no media, cannot be prepared and is
        // left as it is.
        if (resolved == null) {
            return;
        }
        ResolvedMedia mediaSource = resolved.media();
        if (mediaSource == null) {
            return;
        }
        PlaybackEngine engineType = mediaSource.engine;
        // The decoder cache is read only for AUTO slots that have no override yet, so a
        // user-chosen decoder mode is never replaced.
        if (slot.decoderMode == ChannelSearchState.AUTO && slot.decoderOverride == null) {
            String url = mediaSource.url;
            String typeName = mediaSource.streamType.name();
            long currentTimeMillis = System.currentTimeMillis();
            AppPreferences cache = this.decoderCache;
            // A missing entry reads as 0 and is ignored, as is a timestamp later than now.
            // Example: an entry written 3 days ago gives 259 200 000 ms, which is under the limit,
            // so the slot is forced to software and that recovery is marked as already used.
            long failedAt = cache.prefs.getLong(AppPreferences.softwareDecoderKey(url, typeName), 0L);
            // A software-decoder recovery that succeeded within the last 7 days forces the software decoder.
            if (failedAt > 0L && currentTimeMillis >= failedAt && currentTimeMillis - failedAt < 604800000L) {
                slot.decoderOverride = ChannelSearchState.SOFTWARE;
                slot.usedRecoveries.add(RecoveryKind.SOFTWARE_DECODER);
            }
        }
        Long selectionSerial = slot.selectionSerial;
        SlotState selected = SlotState.SELECTED;
        // Re-preparing the SELECTED slot of the current switch starts a fresh progress record with
        // the same serial, so flags from the earlier attempt cannot trigger a commit.
        if (slot.state == selected) {
            ChannelSwitchProgress state = this.playbackState;
            Long currentSerial = state != null ? Long.valueOf(state.serial) : null;
            if (selectionSerial != null && selectionSerial.equals(currentSerial)) {
                long serial = selectionSerial.longValue();
                this.playbackState = new ChannelSwitchProgress(serial, false, false, false, false, false, false, false, false);
            }
        }
        Analytics.logTransition(slot.state.name(), slot.channel, slot.decoderMode, mediaSource, resolved.index, resolved.sources.size());
        SelectionState pendingSwitch = this.pendingSwitch;
        // The switch timeout is re-armed only for the SELECTED slot of the pending request when it
        // uses the LIBVLC engine and its channel is a slow starter. Every other case drops the
        // local reference and leaves the existing timeout alone.
        if (pendingSwitch != null) {
            if (slot.state == selected) {
                Long slotSerial = slot.selectionSerial;
                long requestId = pendingSwitch.requestId;
                if (slotSerial != null && slotSerial.longValue() == requestId) {
                    PlaylistChannel channel = slot.channel;
                    boolean slowStartup = channel != null && ChannelPlayback.isSlowStartup(channel);
                    if (engineType != PlaybackEngine.LIBVLC || !slowStartup) {
                        pendingSwitch = null;
                    }
                } else {
                    pendingSwitch = null;
                }
            } else {
                pendingSwitch = null;
            }
            if (pendingSwitch != null) {
                // The start time passed is now, so the full 12 000 ms run from this prepare rather
                // than from the original request.
                scheduleSwitchTimeout(pendingSwitch, System.nanoTime() / 1000000L, 12000L);
            }
        }
        slot.prepared = false;
        // An active slot that is already set to play re-sends its timeline to both timeline
        // listeners before its state is wiped below.
        if (slot == owner.activeSlot && slot.state == SlotState.ACTIVE && slot.playWhenReady) {
            TimelineHolder timeline = slot.timeline();
            if (timeline != null) {
                ActionCallback onPlaybackTimelineChanged = owner.getOnPlaybackTimelineChanged();
                if (onPlaybackTimelineChanged != null) {
                    onPlaybackTimelineChanged.invoke(timeline.timeline);
                }
                ActionCallback onActivePlaybackTimelineChanged = owner.getOnActivePlaybackTimelineChanged();
                if (onActivePlaybackTimelineChanged != null) {
                    onActivePlaybackTimelineChanged.invoke(timeline);
                }
            }
        }
        // Clears the state of the previous playback: pending idle release and presentation wait,
        // loading and playing flags, stream details, track states and status. notifyForeground
        // runs once isPlaying is false so listeners see the stop.
        slot.cancelIdleRelease();
        slot.cancelPresentationWait();
        slot.playerState = 1;
        slot.isLoading = false;
        slot.isPlaying = false;
        slot.lastProgressMs = 0L;
        owner.notifyForeground();
        slot.firstFrameRendered = false;
        slot.streamInfo = null;
        slot.streamDetails = null;
        slot.progress = null;
        slot.playbackStats = null;
        slot.audioState = new AudioTrackState();
        slot.subtitleState = new SubtitleState(null, null, 7);
        slot.playbackStatus = new PlaybackStatus(null, null, null, null, null, null, 127);
        PlaylistChannel channel = slot.channel;
        VideoOutputKind outputKind;
        // The render target decides the video output kind. A slot with no channel falls back to
        // SURFACE.
        if (channel != null) {
            outputKind = ExoPlayerFactory.resolveRenderTarget(channel, owner.hardwareDecode).outputKind;
        } else {
            outputKind = VideoOutputKind.SURFACE;
        }
        if (outputKind == VideoOutputKind.BLOCKED) {
            Errors.requireFailed("Blocked channels cannot create a playback engine.");
            return;
        }
        ChannelSearchState override = slot.decoderOverride;
        ChannelSearchState effectiveMode = override == null ? slot.decoderMode : override;
        if (outputKind == VideoOutputKind.BLOCKED) {
            Errors.requireFailed("Failed requirement.");
            return;
        }
        // Engine ordinal 0 keeps its video in playerView and ordinal 1 in videoLayout. Any other
        // ordinal fails an assertion.
        int ordinal = engineType.ordinal();
        FrameLayout videoView;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Assertions.fail();
                return;
            }
            videoView = slot.videoLayout;
        } else {
            videoView = slot.playerView;
        }
        // A new view is built when the output kind changed or this engine has no view yet. The old
        // engine is released and the old views detached first, so no engine keeps rendering into a
        // view that is being replaced.
        if (slot.outputKind != outputKind || videoView == null) {
            slot.releaseEngine();
            slot.detachViews(false);
            slot.outputKind = outputKind;
            if (outputKind == VideoOutputKind.NONE) {
                videoView = null;
            } else {
                int engineOrdinal = engineType.ordinal();
                if (engineOrdinal == 0) {
                    LayoutInflater inflater = LayoutInflater.from(owner.getContext());
                    int outputOrdinal = outputKind.ordinal();
                    int layoutRes;
                    // Output ordinal 1 inflates the texture player layout and ordinal 2 the
                    // surface layout. Ordinals 0 and 3 have no PlayerView and throw.
                    if (outputOrdinal == 1) {
                        layoutRes = xyz.nb9.xptv.R.layout.view_native_player_texture;
                    } else if (outputOrdinal == 2) {
                        layoutRes = xyz.nb9.xptv.R.layout.view_native_player_surface;
                    } else if (outputOrdinal == 0 || outputOrdinal == 3) {
                        throw new IllegalStateException(outputKind + " does not own a PlayerView.");
                    } else {
                        Assertions.fail();
                        return;
                    }
                    View inflated = inflater.inflate(layoutRes, owner, false);
                    XptvPlayerView playerView = (XptvPlayerView) inflated;
                    videoView = playerView;
                    playerView.setUseController(false);
                    playerView.prepareSurface();
                    Analytics.bindSurface(videoView, Analytics.defaultLayoutParams());
                } else {
                    if (engineOrdinal != 1) {
                        Assertions.fail();
                        return;
                    }
                    // The LibVLC layout starts hidden (GONE) and keeps the screen on while
                    // attached.
                    videoView = new VLCVideoLayout(activity);
                    videoView.setVisibility(8);
                    videoView.setKeepScreenOn(true);
                }
                // Added at index 0 with match-parent size, so the video is drawn behind every
                // child already in this layout, including the poster and overlay.
                owner.addView(videoView, 0, new FrameLayout.LayoutParams(-1, -1));
                int attachOrdinal = engineType.ordinal();
                if (attachOrdinal != 0) {
                    if (attachOrdinal != 1) {
                        Assertions.fail();
                        return;
                    }
                    slot.videoLayout = videoView;
                } else {
                    slot.playerView = (XptvPlayerView) videoView;
                }
            }
        }
        PlayerBridge engine = slot.engine;
        // State ordinal 3, the one planPreloads maps to SlotRole.PRELOAD, gets a PRELOAD engine.
        // Ordinals 0 to 2 get a MAIN engine.
        int stateOrdinal = slot.state.ordinal();
        EngineRole engineRole;
        if (stateOrdinal != 0 && stateOrdinal != 1 && stateOrdinal != 2) {
            if (stateOrdinal != 3) {
                Assertions.fail();
                return;
            }
            engineRole = EngineRole.PRELOAD;
        } else {
            engineRole = EngineRole.MAIN;
        }
        PlaybackEngine currentEngineType = engine != null ? engine.engineType() : null;
        ChannelSearchState engineMode = slot.engineDecoderMode;
        EngineRole currentRole = slot.engineRole;
        VideoOutputKind engineKind = slot.engineOutputKind;
        // The current engine is reused only when engine type, effective decoder mode, role and
        // output kind all match what is needed now. A mismatch in any of them releases it and
        // builds a new one.
        if (currentEngineType == engineType && engineMode == effectiveMode && currentRole == engineRole && engineKind == outputKind) {
            if (engine == null) {
                Errors.checkFailed("Required value was null.");
                return;
            }
        } else {
            slot.releaseEngine();
            XptvPlayerView playerView = slot.playerView;
            if (playerView != null) {
                Analytics.bindSurface(playerView, Analytics.defaultLayoutParams());
            }
            // The new engine serial is one more than the last; it is handed to the event handler
            // and stored as engineSerial and activeEngineSerial. Example: engineSerial 4 gives
            // handler serial 5.
            long serial = slot.engineSerial + 1L;
            PlaybackEventHandler playbackEventHandler = new PlaybackEventHandler(serial, slot, owner);
            int createOrdinal = engineType.ordinal();
            if (createOrdinal != 0) {
                if (createOrdinal != 1) {
                    Assertions.fail();
                    return;
                }
                if (videoView == null) {
                    Errors.requireFailed("LibVLC playback requires a video output.");
                    return;
                }
                VLCVideoLayout layout = (VLCVideoLayout) videoView;
                boolean texture = outputKind == VideoOutputKind.TEXTURE;
                engine = new VlcPlayerWrapper(activity, layout, texture, playbackEventHandler);
            } else {
                XptvPlayerView targetView;
                if (videoView instanceof XptvPlayerView) {
                    targetView = (XptvPlayerView) videoView;
                } else {
                    targetView = null;
                }
                // The Media3 controller accepts a null view, which happens when the output kind is
                // NONE.
                engine = new Media3PlayerController(activity, effectiveMode, engineRole, targetView, playbackEventHandler);
            }
            slot.engine = engine;
            slot.engineSerial = serial;
            slot.activeEngineSerial = serial;
            slot.engineDecoderMode = effectiveMode;
            slot.engineRole = engineRole;
            slot.engineOutputKind = outputKind;
        }
        // engineState records the slot state this engine was prepared for. preparePreload checks
        // it to decide between releasing and deactivating.
        slot.engineState = slot.state;
        engine.applySpeed(slot.playbackSpeed);
        engine.applyPlayWhenReady(slot.playWhenReady, slot.audioMode());
        engine.applyVolume(slot.volume);
        AudioTrackSelection audioSelection = owner.audioTrackSelection;
        // The stored audio choice is used only if no recovery has reset audio on this slot and
        // both streamUrl and sourceId match the slot. Otherwise null is passed, which clears any
        // earlier choice on a reused engine.
        if (!slot.audioSelectionReset && audioSelection != null) {
            String lineKey = audioSelection.streamUrl;
            PlaylistChannel current = slot.channel;
            if (!ObjectUtil.equal(lineKey, current != null ? current.streamUrl : null) || !ObjectUtil.equal(audioSelection.sourceId, slot.sourceId)) {
                audioSelection = null;
            }
        } else {
            audioSelection = null;
        }
        engine.selectAudioTrack(audioSelection);
        PersistedLineSubtitleSelection subtitle = owner.subtitleSelection;
        // The same line and source match decides whether the stored subtitle choice reaches the
        // engine.
        if (subtitle != null) {
            String lineKey = subtitle.streamUrl;
            PlaylistChannel current = slot.channel;
            if (!ObjectUtil.equal(lineKey, current != null ? current.streamUrl : null) || !ObjectUtil.equal(subtitle.sourceId, slot.sourceId)) {
                subtitle = null;
            }
        } else {
            subtitle = null;
        }
        engine.selectSubtitleTrack(subtitle);
        // Bumps the program generation before prepare and clears its pending result, so results
        // tagged with an older generation can be told apart. Example: counter 4 becomes 5, and 5
        // is both stored and passed to prepare.
        SelectedProgramState selectedProgram = slot.selectedProgram;
        GenerationCounter counter = (GenerationCounter) selectedProgram.counter;
        long generation = counter.value + 1L;
        counter.value = generation;
        selectedProgram.generation = generation;
        selectedProgram.pendingResult = null;
        slot.bindRequestId(slot.selectionSerial);
        engine.prepare(mediaSource, slot.transport, generation);
        engine.start();
    }

    /**
     * Captures the active slot's current frame for a switch to the given channel. Channels with a
     * poster url skip capture, as do cases where the active slot is not ACTIVE, is the target slot
     * itself or has not rendered yet. Those paths clear snapshotKey and frameSnapshotShown.
     */
    public final void requestSnapshot(PlaylistChannel channel, long serial, PlayerSlot slot) {
        if (ChannelPlayback.posterUrl(channel) != null) {
            snapshotKey = null;
            frameSnapshotShown = false;
            return;
        }
        PlayerSlot active = this.activeSlot;
        boolean isActive = active.state == SlotState.ACTIVE;
        boolean isSame = active == slot;
        boolean frameRendered = active.firstFrameRendered;
        if (!isActive || isSame || !frameRendered) {
            active = null;
        }
        if (active == null) {
            snapshotKey = null;
            frameSnapshotShown = false;
            return;
        }
        SlotFrameCallback callback = new SlotFrameCallback(this, channel, serial, active, 0);
        PlayerBridge engine = active.engine;
        if (engine == null) {
            // With no engine the callback still runs, with a null frame, so the snapshot flow
            // always gets an answer.
            callback.invoke(null);
            return;
        }
        engine.captureFrame(callback);
    }

    /**
     * Full teardown: timers and observers go first, then selections, poster and switch
     * bookkeeping, then every slot is released for lifecycle. Listeners last receive the empty
     * audio and subtitle state and a null active channel.
     */
    public final void resetAll() {
        cancelSwitchTask();
        clearLayoutObserver();
        clearCoverSlot();
        invalidateSwitchRequest();
        invalidateSnapshot();
        cancelPreloadTimeout();
        audioTrackSelection = null;
        subtitleSelection = null;
        clearPoster();
        PosterController posterController = this.posterController;
        posterController.hideBackdrop();
        posterController.clearStatus();
        posterController.updateVisibility();
        playbackState = null;
        pendingSwitch = null;
        previousSlot = null;
        retiringSlot = null;
        switchKey = null;
        fallbackKey = null;
        sourceState = new SourceState(null, null, null);
        Iterator<PlayerSlot> iterator = slots.iterator();
        while (iterator.hasNext()) {
            iterator.next().release(ReleaseReason.DESTROY_FOR_LIFECYCLE);
        }
        // After release the first slot becomes active again and no switch target remains.
        this.activeSlot = firstSlot;
        primarySlot = null;
        notifyForeground();
        notifyAudioState();
        notifySubtitleState();
        ActionCallback listener = this.activeChannelListener;
        if (listener != null) {
            listener.invoke(null);
        }
    }

    /**
     * Recycles every slot in PRELOAD state. The slots are gathered into a separate list before any
     * of them is recycled.
     */
    public final void pausePreloads() {
        cancelPreloadTimeout();
        ArrayList<PlayerSlot> preloads = new ArrayList<>();
        for (PlayerSlot slot : slots) {
            if (slot.state == SlotState.PRELOAD) {
                preloads.add(slot);
            }
        }
        for (PlayerSlot slot : preloads) {
            PlayerSlot.recycle(slot);
        }
    }

    /**
     * Same as pausePreloads but resets the PRELOAD slots instead of recycling them.
     */
    public final void releasePreloads() {
        cancelPreloadTimeout();
        ArrayList<PlayerSlot> preloads = new ArrayList<>();
        for (PlayerSlot slot : slots) {
            if (slot.state == SlotState.PRELOAD) {
                preloads.add(slot);
            }
        }
        for (PlayerSlot slot : preloads) {
            PlayerSlot.reset(slot);
        }
    }

    /**
     * Rejects any request whose output kind is not BLOCKED. It then drops the preload plan and
     * preloads, retires the primary slot, cancels a switch that has progress, and clears the
     * status overlay.
     */
    public final void handleBlockedRequest(ResolveRequest resolveRequest) {
        if (resolveRequest.outputKind != VideoOutputKind.BLOCKED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        channelOrder = EmptyList.EMPTY;
        releasePreloads();
        retirePrimary();
        if (playbackState != null) {
            cancelSwitch();
        }
        posterController.clearStatus();
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Three paths: re-show the active slot if it already plays this channel, reuse the primary
     * slot if it is already switching to it, or start a new switch through a frame capture and
     * switchTo.
     */
    public final void selectChannel(PlaylistChannel channel) {
        releasePreloads();
        PlayerSlot active = this.activeSlot;
        SlotState activeState = SlotState.ACTIVE;
        // The active slot matches only if it is ACTIVE and has the same channel, decoder mode and
        // transport. It then gets the current fit and track choices and is made fully visible. Any
        // half-done switch is dropped.
        if (active.state == activeState && active.matches(channel, decoderMode, transport)) {
            invalidateSwitchRequest();
            retirePrimary();
            this.activeSlot.applyFitMode(scaleMode);
            this.activeSlot.applyAudioSelection(audioTrackSelection);
            this.activeSlot.applySubtitleSelection(subtitleSelection);
            this.activeSlot.setOpacity(1.0F);
            this.activeSlot.setShown(true);
            this.activeSlot.startPlayback();
            invalidateSnapshot();
            PosterController posterController = this.posterController;
            posterController.hideBackdrop();
            clearPoster();
            posterController.updateVisibility();
            notifyAudioState();
            notifySubtitleState();
            return;
        }
        PlayerSlot primary = this.primarySlot;
        if (primary != null) {
            // A matching primary slot is pushed through onSlotReady. That may commit the switch
            // and null primarySlot, in which case commitSwitch has already started playback, so
            // the start below runs only if the slot is still primary.
            if (primary.matches(channel, decoderMode, transport)) {
                primary.applyFitMode(scaleMode);
                primary.applyAudioSelection(audioTrackSelection);
                primary.applySubtitleSelection(subtitleSelection);
                onSlotReady(primary);
                if (this.primarySlot == primary) {
                    primary.startPlayback();
                }
                return;
            }
            retirePrimary();
        }
        // A repeat selection of the channel whose capture is already pending does nothing. A new
        // key gets a new serial, so the older capture's switchTo fails isCurrentRequest.
        if (!ObjectUtil.equal(pendingSourceKey, ChannelPlayback.keyOf(channel))) {
            clearCoverObserver();
            switchSerial += 1L;
            pendingSourceKey = ChannelPlayback.keyOf(channel);
            frameSnapshotShown = false;
            long serial = switchSerial;
            PlayerSlot current = this.activeSlot;
            boolean isActive = current.state == activeState;
            boolean isPrimary = current == this.primarySlot;
            boolean frameRendered = current.firstFrameRendered;
            // A frame is captured only from an ACTIVE slot that is not the primary and has
            // rendered. Otherwise the switch starts at once with no snapshot.
            if (!isActive || isPrimary || !frameRendered) {
                current = null;
            }
            if (current == null) {
                switchTo(channel, serial);
                return;
            }
            SlotFrameCallback callback = new SlotFrameCallback(this, channel, serial, current, 1);
            PlayerBridge engine = current.engine;
            if (engine == null) {
                callback.invoke(null);
                return;
            }
            engine.captureFrame(callback);
        }
    }

    /**
     * Closes one in-flight recovery of the slot. Nothing happens unless a start time was recorded
     * for this kind, and removing it means each recovery start is reported at most once.
     */
    public final void recordRecoveryOutcome(PlayerSlot slot, PlaybackEvent event, RecoveryKind recoveryKind, String outcome) {
        Long startedAt = (Long) slot.recoveryStartTimes.remove(recoveryKind);
        if (startedAt == null) {
            return;
        }
        long startedAtMs = startedAt;
        // The error name stored when the recovery began wins over the one in the event, so the
        // report names the error that triggered the recovery.
        String errorCodeName = (String) slot.recoveryErrorNames.remove(recoveryKind);
        String missing = null;
        if (errorCodeName == null) {
            if (event != null) {
                errorCodeName = event.errorCodeName;
            } else {
                errorCodeName = null;
            }
        }
        ResolvedSource resolved = slot.resolved;
        ResolvedMedia mediaSource;
        if (resolved != null) {
            mediaSource = resolved.media();
        } else {
            mediaSource = null;
        }
        // A successful software-decoder recovery stores the current time under the url and stream
        // type key. For 7 days after, prepareSlot forces software decoding for that stream from
        // the start.
        if (outcome.equals("SUCCEEDED") && recoveryKind == RecoveryKind.SOFTWARE_DECODER && mediaSource != null) {
            String url = mediaSource.url;
            String typeName = mediaSource.streamType.name();
            long currentTimeMillis = System.currentTimeMillis();
            AppPreferences cache = this.decoderCache;
            cache.prefs.edit().putLong(AppPreferences.softwareDecoderKey(url, typeName), currentTimeMillis).apply();
        }
        Telemetry telemetry = Telemetry.INSTANCE;
        PlaylistChannel channel = slot.channel;
        String channelName = channel != null ? channel.name : null;
        String url = mediaSource != null ? mediaSource.url : null;
        String streamUrl = channel != null ? channel.streamUrl : null;
        StreamType streamType;
        if (mediaSource != null) {
            streamType = mediaSource.streamType;
        } else {
            streamType = null;
        }
        PlaybackEngine engine;
        if (mediaSource != null) {
            engine = mediaSource.engine;
        } else {
            engine = null;
        }
        String kindName = recoveryKind.name();
        Integer attempts = 1;
        long elapsed = System.nanoTime() / 1000000L - startedAtMs;
        // Duration is milliseconds since the recovery began, clamped at 0. Example: a start at 10
        // 000 and now at 12 500 give 2 500.
        Long duration = elapsed < 0L ? 0L : elapsed;
        PlaybackTelemetryDiagnostics diagnostics = event != null ? buildReport(event, slot, mediaSource) : null;
        // Telemetry is sent only when consent is GRANTED and a sink is set. The recovery is still
        // removed from the slot either way.
        if (Telemetry.consentState() == ConsentState.GRANTED) {
            TelemetrySink sink = Telemetry.sink;
            if (sink != null) {
                InstallInfo identity = Telemetry.identity;
                ZoneOffset offset = ZoneConstants.DEFAULT_OFFSET;
                String streamTypeName = streamType != null ? streamType.name() : null;
                String engineName = engine != null ? engine.name() : missing;
                String[] keyParts = new String[2];
                PlaybackError error = new PlaybackError(PlaybackErrorReporter.sanitizeShortText(channelName), PlaybackErrorReporter.sanitizeLongText(url), PlaybackErrorReporter.sanitizeLongText(streamUrl), PlaybackErrorReporter.sanitizeShortText(streamTypeName), PlaybackErrorReporter.sanitizeShortText(engineName), PlaybackErrorReporter.sanitizeShortText("main"), "recovery",
                        PlaybackErrorReporter.sanitizeShortText(errorCodeName), "unknown", "unknown", "unknown", "unknown", "unknown", "unknown", "unknown",
                        "unknown", "unknown", PlaybackErrorReporter.sanitizeShortText(errorCodeName), PlaybackErrorReporter.sanitizeShortText(kindName), PlaybackErrorReporter.sanitizeShortText(outcome), attempts, duration, diagnostics, null, 8388608);
                JSONObject errorJson = PlaybackErrorReporter.buildErrorJson(error);
                keyParts[0] = error.recoveryAction;
                keyParts[1] = error.recoveryOutcome;
                // The dedup key joins the error's recoveryAction and recoveryOutcome with ':',
                // with no limit on the parts. Example: action X and outcome Y give "X:Y".
                String dedupKey = CollectionsKt.joinToString(ArrayUtils.toList(keyParts), ":", "", "", -1, "...", null);
                sink.enqueue(MediaComponentFactory.buildEnvelope(TelemetryEvent.POOL, null, "playback_recovery", identity, errorJson, dedupKey, null, 33));
            }
        }
    }

    /**
     * Replaces any earlier switch timeout with one that fires timeoutMs after startedAtMs.
     * Negative elapsed or remaining times are clamped to 0. Example: started 5 000 ms ago with 12
     * 000 ms gives a 7 000 ms delay, while started 15 000 ms ago posts with 0.
     */
    public final void scheduleSwitchTimeout(SelectionState pendingSwitch, long startedAtMs, long timeoutMs) {
        cancelSwitchTask();
        long requestId = pendingSwitch.requestId;
        SwitchTimeoutTask task = switchTask = new SwitchTimeoutTask(this, requestId, 1);
        long elapsed = System.nanoTime() / 1000000L - startedAtMs;
        long remaining = timeoutMs - (elapsed < 0L ? 0L : elapsed);
        postDelayed(task, remaining >= 0L ? remaining : 0L);
    }

    /**
     * A slot that shouldKeepAlive gets at most one 60 s release task. If one already exists the
     * call returns without changes. A slot that no longer needs keeping alive has its task
     * cancelled.
     */
    public final void scheduleIdleRelease(PlayerSlot slot) {
        if (shouldKeepAlive(slot)) {
            BackgroundTask command = new BackgroundTask(this, 2, slot);
            if (slot.idleRelease != null) {
                return;
            }
            IdleReleaseTask idleRelease = slot.idleRelease = new IdleReleaseTask(slot, 3, command);
            PlayerBridge engine = slot.engine;
            View view;
            // The task is posted on the engine's video view when there is one, otherwise on this
            // layout. The view used is kept in idleView.
            if (engine == null || (view = engine.videoView()) == null) {
                view = slot.owner;
            }
            slot.idleView = view;
            view.postDelayed(idleRelease, 60000L);
            return;
        }
        slot.cancelIdleRelease();
    }

    /**
     * Arms the 10 s preload timeout only when none is queued and at least one slot is in PRELOAD
     * state.
     */
    public final void schedulePreloadTimeout() {
        if (preloadTimeout == null) {
            for (PlayerSlot slot : slots) {
                if (slot.state == SlotState.PRELOAD) {
                    postDelayed(preloadTimeout = new PlaybackRunnable(this, 0), 10000L);
                    return;
                }
            }
        }
    }

    /**
     * Picks a slot for the channel, marks it SELECTED through activateSlot, prepares its engine
     * and then replans preloads. With no usable slot it returns after clearing retiringSlot.
     */
    public final void preparePreload(PlaylistChannel channel) {
        ResolvedSource source = SourceResolver.resolve(channel);
        ResolvedMedia media = source.media();
        PlayerSlot retiring = this.retiringSlot;
        VideoOutputKind outputKind = ExoPlayerFactory.resolveRenderTarget(channel, hardwareDecode).outputKind;
        MultiFunction candidateFilter = new MultiFunction(27);
        SlotState preloadState = SlotState.PRELOAD;
        EngineRole main = EngineRole.MAIN;
        Object candidate = null;
        // Candidate slots in order of preference; the retiring slot is only used as a last resort.
        for (PlayerSlot slot : slots) {
            if (slot != retiring && slot.isReservedForContextSwitch()) {
                candidate = slot;
                break;
            }
        }
        if (candidate == null) {
            for (PlayerSlot slot : slots) {
                if (slot != retiring && (Boolean) candidateFilter.invoke(slot)
                        && media != null && slot.canReuseEngine(media.engine, decoderMode, main, outputKind)) {
                    candidate = slot;
                    break;
                }
            }
        }
        if (candidate == null) {
            for (PlayerSlot slot : slots) {
                if (slot != retiring && slot.state == preloadState) {
                    candidate = slot;
                    break;
                }
            }
        }
        if (candidate == null) {
            for (PlayerSlot slot : slots) {
                if (slot != retiring && (Boolean) candidateFilter.invoke(slot)) {
                    candidate = slot;
                    break;
                }
            }
        }
        if (candidate == null) {
            for (PlayerSlot slot : slots) {
                if (slot.isReservedForContextSwitch()) {
                    candidate = slot;
                    break;
                }
            }
        }
        if (candidate == null) {
            for (PlayerSlot slot : slots) {
                if ((Boolean) candidateFilter.invoke(slot)
                        && media != null && slot.canReuseEngine(media.engine, decoderMode, main, outputKind)) {
                    candidate = slot;
                    break;
                }
            }
        }
        if (candidate == null) {
            for (PlayerSlot slot : slots) {
                if (slot.state == preloadState) {
                    candidate = slot;
                    break;
                }
            }
        }
        if (candidate == null) {
            for (PlayerSlot slot : slots) {
                if ((Boolean) candidateFilter.invoke(slot)) {
                    candidate = slot;
                    break;
                }
            }
        }
        PlayerSlot playerSlot = (PlayerSlot) candidate;
        this.retiringSlot = null;
        if (playerSlot == null) {
            return;
        }
        reportEvent(this, "candidate_prepare_started", channel, 4);
        ChannelSearchState mode = decoderMode;
        PlaylistChannel activeChannel = this.activeSlot.channel;
        PlayerSlot primary = this.primarySlot;
        PlaylistChannel primaryChannel = primary != null ? primary.channel : null;
        int size = source.sources.size();
        Analytics.logEvent(Analytics.buildEvent("switch_start", "SELECTED", channel, mode, null, null, null, size, activeChannel, primaryChannel, null, null, null, null, null,
                null, null, null, null, null, null, 4193392));
        // An engine prepared in PRELOAD state carries the PRELOAD role, which prepareSlot would
        // replace for a SELECTED slot anyway, so it is released here while its surface is kept.
        // Any other slot is only deactivated.
        if (playerSlot.engineState == preloadState) {
            playerSlot.release(ReleaseReason.PRESERVE_PRIMARY_SURFACE_FOR_REUSE);
        } else {
            playerSlot.deactivate(false);
        }
        // Activated as unprepared and hidden, since keepShown is false. prepareSlot then starts
        // the engine for the new SELECTED state.
        activateSlot(playerSlot, channel, source, false, false);
        prepareSlot(playerSlot);
        planPreloads(this.channelOrder, false);
    }

    /**
     * Matches PRELOAD slots to the first distinct channels of the list that are not already
     * playing. Preloads no longer wanted are recycled, and new ones are assigned to idle slots.
     * allowAnySlot lets a target take any idle slot when no preferred or engine-compatible one
     * exists.
     */
    public final void planPreloads(List channels, boolean allowAnySlot) {
        // No planning while crossfade swaps are queued or a switch target exists; the current
        // preloads are left untouched in that case.
        if (!pendingSwaps.isEmpty() || this.primarySlot != null) {
            return;
        }
        ResolvedSource activeSource = this.activeSlot.resolved;
        ResolvedMedia activeMedia;
        // Preloading is dropped, through pausePreloads at the end, when the active media blocks
        // preload, when either the active or the primary output is SURFACE, or when their engines
        // are incompatible.
        if (activeSource == null || (activeMedia = activeSource.media()) == null || !Analytics.blocksPreload(activeMedia)) {
            PlayerSlot primary = this.primarySlot;
            ResolvedSource primarySource;
            ResolvedMedia primaryMedia;
            if (primary == null || (primarySource = primary.resolved) == null || (primaryMedia = primarySource.media()) == null || !Analytics.blocksPreload(primaryMedia)) {
                PlayerSlot active = this.activeSlot;
                VideoOutputKind activeOutput = active.outputKind;
                PlayerSlot primary2 = this.primarySlot;
                VideoOutputKind primaryOutput = primary2 != null ? primary2.outputKind : null;
                VideoOutputKind surface = VideoOutputKind.SURFACE;
                if (activeOutput != surface && primaryOutput != surface) {
                    PlaybackEngine activeEngine = active.engineType();
                    PlayerSlot primary3 = this.primarySlot;
                    if (ChannelPlayback.enginesCompatible(activeEngine, primary3 != null ? primary3.engineType() : null)) {
                        List<PlayerSlot> slots = this.slots;
                        // One SlotPlan per slot, keyed by list index. Its role comes from the
                        // state ordinal, and its key, made of channel id, source id, decoder mode,
                        // transport, source list and engine output, is null if any part is
                        // missing.
                        ArrayList plans = new ArrayList<>(CollectionSizes.sizeOrDefault(slots, 10));
                        SlotRole activeRole = SlotRole.ACTIVE;
                        SlotRole selectedRole = SlotRole.SELECTED;
                        SlotRole preloadRole = SlotRole.PRELOAD;
                        SlotRole idleRole = SlotRole.IDLE;
                        int index = 0;
                        for (PlayerSlot slot : slots) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SlotRole role;
                            int ordinal = slot.state.ordinal();
                            if (ordinal == 0) {
                                role = idleRole;
                            } else if (ordinal == 1) {
                                role = activeRole;
                            } else if (ordinal == 2) {
                                role = selectedRole;
                            } else if (ordinal == 3) {
                                role = preloadRole;
                            } else {
                                Assertions.fail();
                                return;
                            }
                            PlaylistChannel slotChannel = slot.channel;
                            PreloadKey key;
                            ResolvedSource slotSource;
                            VideoOutputKind engineOutput;
                            if (slotChannel != null && (slotSource = slot.resolved) != null && (engineOutput = slot.engineOutputKind) != null) {
                                key = new PreloadKey(slotChannel.id, slotChannel.sourceId, slot.decoderMode, slot.transport, slotSource.sources, engineOutput);
                            } else {
                                key = null;
                            }
                            boolean reserved = slot.isReservedForContextSwitch();
                            plans.add(new SlotPlan(index, role, key, reserved));
                            index = nextIndex;
                        }
                        // The channel list is lazily filtered, mapped and turned into preload
                        // targets, then collected into a list in the original channel order.
                        ListSequence sequence = CollectionUtils.asSequence(channels);
                        SwitchDelegateHolder channelFilter = new SwitchDelegateHolder(this, 1);
                        FilteringSequence filtered = new FilteringSequence(sequence, true, channelFilter);
                        MultiFunction selector = new MultiFunction(26);
                        MappingSequence mapped = new MappingSequence(filtered, selector, 0);
                        PreloadTargetReference toTarget = new PreloadTargetReference(1, this, PlaybackLayout.class, "toPreloadPlannerTarget",
                                "toPreloadPlannerTarget(Lxyz/nb9/xptv/data/playlist/PlaylistChannel;)Lxyz/nb9/xptv/feature/live/PlayerSlotPreloadTarget;",
                                0, 0, 7);
                        Iterable targets = SequenceUtils.toList(new TransformingSequence(mapped, toTarget));
                        // Duplicate keys keep their first target, so earlier channels in the list
                        // have priority.
                        HashSet seenKeys = new HashSet<>();
                        ArrayList distinctTargets = new ArrayList<>();
                        for (Object target : targets) {
                            if (seenKeys.add(((PreloadTarget) target).key)) {
                                distinctTargets.add(target);
                            }
                        }
                        ArrayList wantedTargets = new ArrayList<>();
                        // A target whose key an ACTIVE or SELECTED slot already plays needs no
                        // preload.
                        nextTarget:
                        for (Object target : distinctTargets) {
                            PreloadTarget preloadTarget = (PreloadTarget) target;
                            for (Object item : plans) {
                                SlotPlan plan = (SlotPlan) item;
                                SlotRole role = plan.role;
                                if ((role == activeRole || role == selectedRole) && ObjectUtil.equal(plan.key, preloadTarget.key)) {
                                    continue nextTarget;
                                }
                            }
                            wantedTargets.add(target);
                        }
                        Collection wantedKeys = new LinkedHashSet<>();
                        for (Object target : wantedTargets) {
                            wantedKeys.add(((PreloadTarget) target).key);
                        }
                        // PRELOAD slots whose key is not among the wanted targets are stale. Their
                        // plans are turned into IDLE below so they can be reused in this same
                        // pass.
                        ArrayList stalePlans = new ArrayList<>();
                        for (Object item : plans) {
                            SlotPlan plan = (SlotPlan) item;
                            if (plan.role == preloadRole && !CollectionsKt.contains(wantedKeys, plan.key)) {
                                stalePlans.add(item);
                            }
                        }
                        ArrayList staleIndexes = new ArrayList<>(CollectionSizes.sizeOrDefault(stalePlans, 10));
                        for (Object item : stalePlans) {
                            staleIndexes.add(Integer.valueOf(((SlotPlan) item).index));
                        }
                        LinkedHashMap planByIndex = new LinkedHashMap<>();
                        for (Object item : plans) {
                            SlotPlan plan = (SlotPlan) item;
                            int planIndex = plan.index;
                            Integer indexKey = planIndex;
                            if (staleIndexes.contains(planIndex)) {
                                plan = new SlotPlan(planIndex, idleRole, null, false);
                            }
                            planByIndex.put(indexKey, plan);
                        }
                        ArrayList assignments = new ArrayList<>();
                        // Example: slot 0 ACTIVE on A, slot 1 PRELOAD on B, slot 2 IDLE, channels
                        // [A, C, B]. A is skipped as already playing, so C and B are wanted and
                        // slot 1 is not stale. C may take slot 2, and B counts as already planned.
                        for (Object target : wantedTargets) {
                            PreloadTarget preloadTarget = (PreloadTarget) target;
                            Collection plannedValues = planByIndex.values();
                            boolean alreadyPlanned = false;
                            for (Object item : plannedValues) {
                                SlotPlan plan = (SlotPlan) item;
                                if (plan.role != idleRole && ObjectUtil.equal(plan.key, preloadTarget.key)) {
                                    alreadyPlanned = true;
                                    break;
                                }
                            }
                            if (alreadyPlanned) {
                                continue;
                            }
                            ArrayList idlePlans = new ArrayList<>();
                            for (Object item : planByIndex.values()) {
                                if (((SlotPlan) item).role == idleRole) {
                                    idlePlans.add(item);
                                }
                            }
                            // An idle plan is chosen by the PREFERRED filter first, then by a slot
                            // whose engine can be reused as a PRELOAD for this target's media and
                            // output kind. The first idle plan is taken only when allowAnySlot is
                            // true.
                            SlotFilters preferred = SlotFilters.PREFERRED;
                            Object chosen = null;
                            for (Object item : idlePlans) {
                                if ((Boolean) preferred.invoke(item)) {
                                    chosen = item;
                                    break;
                                }
                            }
                            if (chosen == null) {
                                for (Object item : idlePlans) {
                                    SlotPlan plan = (SlotPlan) item;
                                    ResolvedMedia targetMedia = preloadTarget.attemptState.media();
                                    if (targetMedia == null) {
                                        continue;
                                    }
                                    PlayerSlot slot = slots.get(plan.index);
                                    if (slot.canReuseEngine(targetMedia.engine, decoderMode, EngineRole.PRELOAD, preloadTarget.key.outputKind)) {
                                        chosen = item;
                                        break;
                                    }
                                }
                                if (chosen == null) {
                                    chosen = idlePlans.size() > 0 ? idlePlans.get(0) : null;
                                    if (!allowAnySlot) {
                                        chosen = null;
                                    }
                                }
                            }
                            SlotPlan plan = (SlotPlan) chosen;
                            if (plan != null) {
                                int planIndex = plan.index;
                                assignments.add(new PreloadAssignment(planIndex, preloadTarget));
                                Integer indexKey = planIndex;
                                PreloadKey key = preloadTarget.key;
                                // The chosen plan is marked PRELOAD with the target's key, so
                                // later targets cannot take it and a later target with the same
                                // key counts as planned.
                                planByIndex.put(indexKey, new SlotPlan(planIndex, preloadRole, key, false));
                            }
                        }
                        // Stale preloads are recycled before any new assignment is prepared.
                        for (Object item : staleIndexes) {
                            PlayerSlot.recycle(slots.get(((Number) item).intValue()));
                        }
                        SlotState preloadState = SlotState.PRELOAD;
                        for (Object item : assignments) {
                            PreloadAssignment assignment = (PreloadAssignment) item;
                            PlayerSlot slot = slots.get(assignment.index);
                            PreloadTarget target = assignment.target;
                            PlaylistChannel targetChannel = target.channel;
                            ResolvedSource targetSource = target.attemptState;
                            // Only targets that render to a TEXTURE are preloaded. Any other
                            // assignment is skipped and its slot stays as it was.
                            if (ExoPlayerFactory.resolveRenderTarget(targetChannel, hardwareDecode).outputKind != VideoOutputKind.TEXTURE) {
                                continue;
                            }
                            // The slot becomes an invisible PRELOAD: opacity 0, hidden, marked
                            // preloaded, with the current decoder mode and transport. prepareSlot
                            // then starts buffering it.
                            slot.deactivate(false);
                            slot.state = preloadState;
                            slot.prepared = false;
                            slot.preloaded = true;
                            slot.channel = targetChannel;
                            slot.channelId = targetChannel.id;
                            slot.sourceId = targetChannel.sourceId;
                            slot.decoderMode = decoderMode;
                            slot.transport = transport;
                            slot.resolved = targetSource;
                            slot.setOpacity(0.0F);
                            slot.setShown(false);
                            prepareSlot(slot);
                        }
                        // The preload timeout stays armed while any PRELOAD slot exists and is
                        // cancelled when none is left.
                        for (PlayerSlot slot : slots) {
                            if (slot.state == preloadState) {
                                schedulePreloadTimeout();
                                return;
                            }
                        }
                        cancelPreloadTimeout();
                        return;
                    }
                }
            }
        }
        pausePreloads();
    }

    /**
     * Handles a preload whose fresh frame has arrived for the channel. When canPlayNow is false
     * the decision leads to releasing the slot and running preparePreload again.
     */
    public final void onFreshFrame(PlayerSlot slot, PlaylistChannel channel) {
        boolean canPlayNow = canPlayNow(slot);
        int ordinal = (canPlayNow ? PromotionDecision.PROMOTE : PromotionDecision.RELEASE_AND_RESTART).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                reportEvent(this, "preload_restarted_for_fresh_frame", channel, 4);
                slot.release(ReleaseReason.PRESERVE_PRIMARY_SURFACE_FOR_REUSE);
                preparePreload(channel);
                return;
            }
            Assertions.fail();
            return;
        }
        // Promotion path: the slot keeps its prepared flag, stays shown only if canPlayNow, and
        // re-resolves its source if it has none. It starts and replans only if onSlotReady has not
        // already committed it.
        reportEvent(this, "candidate_prepare_started", channel, 4);
        ResolvedSource resolved = slot.resolved;
        activateSlot(slot, channel, resolved == null ? SourceResolver.resolve(channel) : resolved, slot.prepared, canPlayNow);
        onSlotReady(slot);
        if (primarySlot == slot) {
            slot.startPlayback();
            planPreloads(channelOrder, false);
        }
    }

    /**
     * Tries to finish the switch to the primary SELECTED slot. With a progress record that is
     * prepared, rendered, not finished and not promoting, it presents the slot. Otherwise it
     * commits without crossfade once the progress, or with no progress the slot itself, is ready.
     */
    public final void onSlotReady(PlayerSlot slot) {
        if (slot == primarySlot && slot.state == SlotState.SELECTED) {
            ChannelSwitchProgress state = this.playbackState;
            if (state != null) {
                long serial = state.serial;
                Long selectionSerial = slot.selectionSerial;
                if (selectionSerial != null && selectionSerial.longValue() == serial && !state.finished && state.prepared && state.frameRendered && !state.promoting) {
                    boolean canPlayNow = canPlayNow(slot);
                    if (slot == primarySlot) {
                        Long selectionSerial2 = slot.selectionSerial;
                        if (selectionSerial2 == null || selectionSerial2.longValue() != serial) {
                            return;
                        }
                        ChannelSwitchProgress current = this.playbackState;
                        if (current != null) {
                            ChannelSwitchProgress cleared = null;
                            if (current.serial != serial) {
                                current = null;
                            }
                            if (current != null) {
                                // The progress record is replaced by a flag-updated copy of itself
                                // before the slot is shown.
                                this.playbackState = serial == current.serial ? ChannelSwitchProgress.copy(current, false, false, 447) : current;
                                slot.setOpacity(0.0F);
                                VideoOutputKind outputKind = slot.outputKind;
                                VideoOutputKind surface = VideoOutputKind.SURFACE;
                                PlayerSlot previous = this.previousSlot;
                                // When either the new or the previous slot uses SURFACE output,
                                // the new video view is brought to front, and a visible poster is
                                // shown again so it stays above it.
                                if (outputKind == surface || (previous != null ? previous.outputKind : null) == surface) {
                                    PlayerBridge engine = slot.engine;
                                    if (engine != null) {
                                        View view = engine.videoView();
                                        if (view != null) {
                                            view.bringToFront();
                                        }
                                    }
                                    PosterController posterController = this.posterController;
                                    if (posterController.isPosterVisible()) {
                                        posterController.showPoster();
                                    }
                                }
                                slot.setShown(true);
                                // A slot that canPlayNow is marked presented and committed with
                                // crossfade at once. Otherwise a FrameWaiter holding the serial
                                // waits for the slot's next frame.
                                if (canPlayNow) {
                                    PlayerBridge engine = slot.engine;
                                    if (engine != null) {
                                        View view = engine.videoView();
                                        if (view != null) {
                                            view.bringToFront();
                                        }
                                    }
                                    ChannelSwitchProgress latest = this.playbackState;
                                    this.playbackState = latest != null ? latest.markPresented(serial) : cleared;
                                    commitSwitch(slot, true);
                                    return;
                                }
                                slot.onNextFrame(new FrameWaiter(serial, slot, this));
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
            }
            ChannelSwitchProgress state2 = this.playbackState;
            if (state2 != null) {
                if (slot != primarySlot) {
                    return;
                }
                Long selectionSerial = slot.selectionSerial;
                long serial = state2.serial;
                // With a progress record, a commit needs the serial to match and isReadyToCommit
                // to hold.
                if (selectionSerial == null || selectionSerial.longValue() != serial || !state2.isReadyToCommit()) {
                    return;
                }
            } else {
                ProgressSource progress = slot.progress;
                boolean prepared = slot.prepared;
                boolean frameRendered = slot.firstFrameRendered;
                // Audio-only streams commit once prepared, without waiting for a video frame.
                if ((!prepared || !frameRendered) && (!prepared || progress == null || progress.videoFormat != null || progress.audioFormat == null)) {
                    return;
                }
            }
            commitSwitch(slot, false);
        }
    }

    /**
     * True only when the slot was preloaded, is prepared and has rendered, the outgoing output
     * (previousSlot, else activeSlot) is not SURFACE, and the texture check passes. This is the
     * test that permits a crossfade commit.
     */
    public final boolean canPlayNow(PlayerSlot slot) {
        PlaylistChannel channel = slot.channel;
        DynamicRange noFormat = null;
        PlaylistVariant variantLine;
        ProbeResult probe;
        if (channel != null && (variantLine = channel.getSelectedVariant()) != null) {
            probe = variantLine.capability;
        } else {
            probe = null;
        }
        boolean preloaded = slot.preloaded;
        boolean prepared = slot.prepared;
        boolean frameRendered = slot.firstFrameRendered;
        ResolvedSource resolved = slot.resolved;
        ResolvedMedia media;
        StreamType streamType;
        if (resolved != null && (media = resolved.media()) != null) {
            streamType = media.streamType;
        } else {
            streamType = null;
        }
        VideoOutputKind outputKind = slot.outputKind;
        PlayerSlot previous = this.previousSlot;
        VideoOutputKind previousOutput;
        if (previous == null || (previousOutput = previous.outputKind) == null) {
            previousOutput = activeSlot.outputKind;
        }
        Integer width = probe != null ? probe.videoWidth : null;
        Integer height = probe != null ? probe.videoHeight : null;
        DynamicRange format = probe != null ? probe.dynamicRange : noFormat;
        return preloaded && prepared && frameRendered && previousOutput != VideoOutputKind.SURFACE && ChannelPlayback.isTextureSupported(streamType, outputKind, width, height, format);
    }

    /**
     * Abandons the current switch and clears its timers, cover wait, primary slot and serials. If
     * the outgoing slot is still ACTIVE it becomes active again and is shown, played and reported.
     * Otherwise the previous channel's key is kept as fallbackKey while the poster is visible.
     */
    public final void cancelSwitch() {
        SelectionState pending = this.pendingSwitch;
        SourceKey fallback = null;
        Object notified = null;
        reportEvent(this, "switch_cancelled", null, 6);
        cancelSwitchTask();
        clearCoverSlot();
        retirePrimary();
        invalidateSwitchRequest();
        invalidateSnapshot();
        playbackState = null;
        this.pendingSwitch = null;
        retiringSlot = null;
        switchKey = null;
        PosterController posterController = this.posterController;
        posterController.clearStatus();
        PlayerSlot previous = this.previousSlot;
        this.previousSlot = null;
        SlotState previousState = previous != null ? previous.state : null;
        // previousSlot was nulled above, so this restored slot cannot be picked up again by later
        // code.
        if (previousState == SlotState.ACTIVE) {
            this.activeSlot = previous;
            previous.setShown(true);
            previous.setOpacity(1.0F);
            previous.startPlayback();
            fallbackKey = null;
            clearPoster();
            posterController.hideBackdrop();
            posterController.updateVisibility();
            notifyAudioState();
            notifySubtitleState();
            PlaylistChannel channel = previous.channel;
            if (channel != null) {
                notified = channel;
            }
            if (notified != null) {
                ActionCallback listener = this.activeChannelListener;
                if (listener != null) {
                    listener.invoke(notified);
                }
            }
            return;
        }
        // Example: the pending switch came from channel P and the poster is visible, so
        // fallbackKey becomes P's key and frameSnapshotShown becomes true. With no poster both end
        // up null and false.
        if (pending != null) {
            PlaylistChannel previousChannel = pending.previousChannel;
            if (previousChannel != null) {
                SourceKey key = ChannelPlayback.keyOf(previousChannel);
                if (posterController.isPosterVisible()) {
                    fallback = key;
                    notified = fallback;
                }
            }
        }
        fallbackKey = fallback;
        frameSnapshotShown = notified != null;
        posterController.hideBackdrop();
        posterController.updateVisibility();
    }

    public final void cancelSwitchTask() {
        SwitchTimeoutTask task = this.switchTask;
        if (task != null) {
            removeCallbacks(task);
        }
        this.switchTask = null;
    }

    /**
     * The listener is removed only while the observer is alive, because ViewTreeObserver throws
     * when a dead observer is used. Queued SwapTasks are dropped too, which makes the next
     * crossfade register a new hook.
     */
    public final void clearLayoutObserver() {
        ViewTreeObserver observer = layoutObserver;
        ViewTreeObserver.OnPreDrawListener listener = layoutListener;
        if (observer != null && observer.isAlive() && listener != null) {
            observer.removeOnPreDrawListener(listener);
        }
        PlaybackRunnable task = layoutTask;
        if (task != null) {
            View view = layoutView;
            if (view != null) {
                view.removeCallbacks(task);
            }
        }
        layoutObserver = null;
        layoutListener = null;
        layoutView = null;
        layoutTask = null;
        layoutPending = false;
        pendingSwaps.clear();
    }

    public final void clearCoverObserver() {
        ViewTreeObserver observer = coverObserver;
        ViewTreeObserver.OnPreDrawListener listener = coverPreDrawListener;
        if (observer != null && observer.isAlive() && listener != null) {
            observer.removeOnPreDrawListener(listener);
        }
        CoverWaitTask task = coverTask;
        if (task != null) {
            View view = coverView;
            if (view != null) {
                view.removeCallbacks(task);
            }
        }
        coverObserver = null;
        coverPreDrawListener = null;
        coverView = null;
        coverTask = null;
    }

    public final AudioTrackState getAudioTrackState() {
        return activeSlot.audioState;
    }

    /**
     * Reads the active slot, so tracks of a slot that is still SELECTED are not counted until it
     * is committed.
     */
    public final boolean getHasMultipleAudioTracks() {
        return getAudioTrackState().tracks.size() > 1;
    }

    public final ActionCallback getOnActiveChannelChanged() {
        return activeChannelListener;
    }

    public final ActionCallback getOnActivePlaybackTimelineChanged() {
        return activeTimelineListener;
    }

    public final Action getOnAddSourceRequested() {
        return addSourceListener;
    }

    public final ActionCallback getOnAudioTrackSelectionChanged() {
        return audioSelectionListener;
    }

    public final FunctionMarker getOnAudioTrackSelectionCleared() {
        return audioSelectionClearedListener;
    }

    public final ActionCallback getOnAudioTrackStateChanged() {
        return audioTrackStateListener;
    }

    public final ActionCallback getOnForegroundPlaybackChanged() {
        return foregroundListener;
    }

    public final ActionCallback getOnPlaybackBandwidthEstimateChanged() {
        return bandwidthListener;
    }

    public final ActionCallback getOnPlaybackFeedbackRequested() {
        return feedbackListener;
    }

    public final ActionCallback getOnPlaybackSelectionCancelled() {
        return selectionCancelledListener;
    }

    public final SelectionSettledCallback getOnPlaybackSelectionSettled() {
        return selectionSettledListener;
    }

    public final ActionCallback getOnPlaybackTimelineChanged() {
        return timelineListener;
    }

    public final ActionCallback getOnPlaybackTimelineInstanceActivated() {
        return timelineActivatedListener;
    }

    public final ActionCallback getOnPlaybackTrackFormatChanged() {
        return playbackTrackFormatListener;
    }

    public final ActionCallback getOnSubtitleSelectionChanged() {
        return subtitleSelectionListener;
    }

    public final FunctionMarker getOnSubtitleSelectionCleared() {
        return subtitleSelectionClearedListener;
    }

    public final ActionCallback getOnSubtitleTrackStateChanged() {
        return subtitleTrackStateListener;
    }

    public final FunctionMarker getOnVideoResolutionChanged() {
        return videoResolutionListener;
    }

    public final SubtitleState getSubtitleTrackState() {
        return activeSlot.subtitleState;
    }

    /**
     * Cancels the cover slot's wait for its next presented frame and forgets the cover request.
     */
    public final void clearCoverSlot() {
        PlayerSlot slot = coverSlot;
        if (slot != null) {
            slot.cancelPresentationWait();
        }
        coverRequestId = null;
        coverSlot = null;
    }

    /**
     * Cancels a pending snapshot-then-switch: its observer is removed and the serial bump makes
     * isCurrentRequest reject any capture still in flight.
     */
    public final void invalidateSwitchRequest() {
        clearCoverObserver();
        switchSerial += 1L;
        pendingSourceKey = null;
        frameSnapshotShown = false;
    }

    public final void invalidateSnapshot() {
        snapshotSerial += 1L;
        snapshotKey = null;
        frameSnapshotShown = false;
    }

    public final void cancelPreloadTimeout() {
        PlaybackRunnable timeout = preloadTimeout;
        if (timeout != null) {
            removeCallbacks(timeout);
        }
        preloadTimeout = null;
    }

    /**
     * Makes the slot the SELECTED switch target for the channel and decides what covers the screen
     * meanwhile: a poster image, the captured frame, the still-visible outgoing slot or the
     * backdrop. The slot itself starts at opacity 0.
     */
    public final void activateSlot(PlayerSlot slot, PlaylistChannel channel, ResolvedSource source, boolean prepared, boolean keepShown) {
        Integer noResource = 0;
        // The outgoing slot is previousSlot or else activeSlot, and only if it is ACTIVE and is
        // not the slot being activated.
        PlayerSlot outgoing = this.previousSlot;
        if (outgoing == null) {
            outgoing = activeSlot;
        }
        boolean outgoingActive = outgoing.state == SlotState.ACTIVE;
        ChannelSwitchProgress matched = null;
        if (!outgoingActive || outgoing == slot) {
            outgoing = null;
        }
        boolean hasOutgoing = outgoing != null;
        String posterUrl;
        // The channel's poster url is used only for a first playback, with no switch progress and
        // no outgoing slot; otherwise the old picture or snapshot stays in view.
        if (this.playbackState != null || hasOutgoing) {
            posterUrl = null;
        } else {
            posterUrl = ChannelPlayback.posterUrl(channel);
        }
        boolean snapshotShown = frameSnapshotShown;
        sourceState = SourceState.copy(sourceState, null, source, null, 1);
        SlotState selected = slot.state = SlotState.SELECTED;
        if (slot.engine != null) {
            slot.engineState = selected;
        }
        slot.prepared = prepared;
        slot.channel = channel;
        slot.channelId = channel.id;
        slot.sourceId = channel.sourceId;
        slot.decoderMode = decoderMode;
        slot.transport = transport;
        ChannelSwitchProgress state = this.playbackState;
        // The slot carries the current progress serial, or null when there is none. Later checks
        // compare this value with playbackState and pendingSwitch.
        slot.selectionSerial = state != null ? Long.valueOf(state.serial) : null;
        VideoOutputKind outputKind = ExoPlayerFactory.resolveRenderTarget(channel, hardwareDecode).outputKind;
        AttachMode covered = AttachMode.ATTACHED_COVERED;
        // A non-SURFACE slot with an outgoing slot can attach offscreen. Everything else attaches
        // covered.
        slot.attachMode = outputKind != VideoOutputKind.SURFACE && hasOutgoing ? AttachMode.ATTACHED_OFFSCREEN : covered;
        slot.resolved = source;
        slot.applyFitMode(scaleMode);
        slot.applyAudioSelection(audioTrackSelection);
        slot.applySubtitleSelection(subtitleSelection);
        slot.setOpacity(0.0F);
        PosterController posterController = this.posterController;
        if (posterUrl != null) {
            FitMode fitMode = scaleMode;
            ImageView posterView = posterController.posterView;
            posterView.setScaleType(ChannelPlayback.toScaleType(fitMode));
            Drawable drawable = posterView.getDrawable();
            AppImageLoader loader = NullPlaceholder.getImageLoader(posterView.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(posterView.getContext());
            request.tag = posterUrl;
            request.setImageView(posterView);
            request.resizeScale = SessionFactory.instance;
            // The drawable already on screen is kept as placeholder and error image, so the view
            // does not go blank while the new poster loads or if loading fails.
            if (drawable != null) {
                request.placeholderDrawable = drawable;
                request.placeholderResId = noResource;
                request.errorDrawable = drawable;
                request.errorResId = noResource;
            }
            loader.load(request.build());
            posterController.showPoster();
        } else if (snapshotShown) {
            posterController.showPoster();
        } else if (hasOutgoing) {
            clearPoster();
        } else {
            clearPoster();
        }
        // The backdrop appears only when nothing else covers the screen: no outgoing slot, no
        // non-blank poster url and no captured frame.
        if (!hasOutgoing && (posterUrl == null || StringsKt.isBlank(posterUrl)) && !snapshotShown) {
            posterController.showBackdrop();
        } else {
            posterController.hideBackdrop();
        }
        if (!keepShown) {
            slot.setShown(false);
        }
        this.primarySlot = slot;
        Long selectionSerial = slot.selectionSerial;
        if (selectionSerial != null) {
            long serial = selectionSerial;
            ChannelSwitchProgress current = this.playbackState;
            // If the slot's serial matches the progress record, the record gets the slot's current
            // prepared, frame and track flags, so an already prepared preload can commit without
            // waiting for new events.
            if (current != null) {
                if (current.serial == serial) {
                    matched = current;
                }
                if (matched != null) {
                    if (slot.prepared) {
                        matched = matched.markPrepared(serial);
                    }
                    if (slot.firstFrameRendered) {
                        matched = matched.markFrameRendered(serial);
                    }
                    ProgressSource progress = slot.progress;
                    if (progress != null) {
                        boolean hasVideo = progress.videoFormat != null;
                        boolean hasAudio = progress.audioFormat != null;
                        if (serial == matched.serial) {
                            matched = ChannelSwitchProgress.copy(matched, hasVideo, hasAudio, 455);
                        }
                    }
                    this.playbackState = matched;
                }
            }
        }
        frameSnapshotShown = false;
        // An outgoing slot hidden behind a loaded poster image is paused. It stays shown so it is
        // visible if the switch is cancelled.
        if (outgoing != null) {
            if (posterController.isPosterVisible() && posterController.posterView.getDrawable() != null) {
                PlayerBridge engine = outgoing.engine;
                if (engine != null) {
                    engine.pause();
                }
            }
            outgoing.setShown(true);
        }
        posterController.updateVisibility();
    }

    /**
     * Runs after the frame capture for a switch. A serial or key that is no longer current is
     * ignored. Otherwise every slot is released with its surface kept and the switch starts from
     * the first slot.
     */
    public final void switchTo(PlaylistChannel channel, long serial) {
        if (!isCurrentRequest(channel, serial)) {
            return;
        }
        pendingSourceKey = null;
        Iterator<PlayerSlot> iterator = slots.iterator();
        while (iterator.hasNext()) {
            iterator.next().release(ReleaseReason.PRESERVE_PRIMARY_SURFACE_FOR_REUSE);
        }
        activeSlot = this.firstSlot;
        primarySlot = null;
        sourceState = new SourceState(null, null, null);
        preparePreload(channel);
    }

    public final void notifyAudioState() {
        AudioTrackState audioTrackState = getAudioTrackState();
        ActionCallback listener = this.audioTrackStateListener;
        if (listener != null) {
            listener.invoke(audioTrackState);
        }
    }

    public final void notifySubtitleState() {
        ActionCallback listener = this.subtitleTrackStateListener;
        if (listener != null) {
            listener.invoke(getSubtitleTrackState());
        }
    }

    /**
     * Reports the active engine's video size only when the active slot is ACTIVE and a size is
     * known.
     */
    public final void notifyVideoResolution() {
        PlayerBridge engine = this.activeSlot.engine;
        VideoSize videoSize;
        if (engine != null) {
            videoSize = engine.videoSize();
        } else {
            videoSize = null;
        }
        if (this.activeSlot.state == SlotState.ACTIVE && videoSize != null) {
            FunctionMarker listener = this.videoResolutionListener;
            if (listener != null) {
                listener.invoke(videoSize.width, videoSize.height);
            }
        }
    }

    /**
     * Reports true when any ACTIVE or SELECTED slot is playing, false otherwise.
     */
    public final void notifyForeground() {
        ActionCallback listener = this.foregroundListener;
        if (listener != null) {
            boolean playing = false;
            for (PlayerSlot slot : slots) {
                SlotState state = slot.state;
                if (state != SlotState.ACTIVE && state != SlotState.SELECTED || !slot.isPlaying) {
                    continue;
                }
                playing = true;
                break;
            }
            listener.invoke(playing);
        }
    }

    /**
     * Makes the primary slot ACTIVE. It commits when no progress record exists, or when the
     * pending request matches the slot's serial and the progress serial and the progress
     * isReadyToCommit. A crossfade fades the old slot through a pre-draw SwapTask; otherwise the
     * old slot is recycled at once.
     */
    public final void commitSwitch(PlayerSlot slot, boolean crossfade) {
        if (slot == this.primarySlot) {
            SelectionState pending = this.pendingSwitch;
            Integer noCount = null;
            if (pending != null) {
                long requestId = pending.requestId;
                Long selectionSerial = slot.selectionSerial;
                // The pending request is kept only if its requestId equals both the slot's
                // selectionSerial and the progress serial. A mismatch treats the commit as one
                // with no request.
                if (selectionSerial != null && requestId == selectionSerial.longValue()) {
                    ChannelSwitchProgress state = this.playbackState;
                    if (state == null || state.serial != requestId) {
                        pending = null;
                    }
                } else {
                    pending = null;
                }
            }
            ChannelSwitchProgress state = this.playbackState;
            if (state == null || pending != null && state.isReadyToCommit()) {
                PlaylistChannel channel = slot.channel;
                PlaybackLayout owner = slot.owner;
                Long requestId;
                if (pending != null) {
                    requestId = pending.requestId;
                } else {
                    requestId = null;
                }
                if (pending != null) {
                    ChannelSwitchProgress current = this.playbackState;
                    this.playbackState = current != null ? ChannelSwitchProgress.copy(current, false, false, 255) : null;
                    reportEvent(this, "switch_committed", channel, 4);
                }
                // The source state is reduced to the committed slot's current source, which drops
                // any fallback source and failure overlay.
                SourceState copied = SourceState.copy(sourceState, null, slot.resolved, null, 5);
                ResolvedSource currentSource = copied.currentSource;
                sourceState = currentSource != null ? new SourceState(currentSource, null, null) : copied;
                PlayerSlot outgoing = this.activeSlot;
                SlotState active = SlotState.ACTIVE;
                if (outgoing == slot || outgoing.state != active) {
                    outgoing = null;
                }
                PosterController posterController = this.posterController;
                // A captured frame still on screen is kept over the new slot until a frame from
                // the new slot has been presented.
                boolean keepSnapshot = posterController.isPosterVisible() && posterController.posterBitmap != null;
                slot.state = active;
                slot.selectionSerial = null;
                if (crossfade) {
                    if (outgoing != null) {
                        outgoing.setOpacity(0.0F);
                    }
                } else if (outgoing != null) {
                    PlayerSlot.recycle(outgoing);
                }
                posterController.hideBackdrop();
                if (keepSnapshot) {
                    posterController.showPoster();
                } else {
                    clearPoster();
                }
                posterController.clearStatus();
                posterController.overlay.bringToFront();
                slot.setOpacity(1.0F);
                slot.startPlayback();
                slot.setShown(true);
                this.activeSlot = slot;
                this.primarySlot = null;
                this.previousSlot = null;
                this.pendingSwitch = null;
                this.playbackState = null;
                cancelSwitchTask();
                switchKey = null;
                fallbackKey = null;
                invalidateSnapshot();
                slot.bindRequestId(requestId);
                slot.onCommitted();
                TimelineHolder timeline = slot.timeline();
                if (timeline != null) {
                    ActionCallback onPlaybackTimelineChanged = owner.getOnPlaybackTimelineChanged();
                    if (onPlaybackTimelineChanged != null) {
                        onPlaybackTimelineChanged.invoke(timeline.timeline);
                    }
                    ActionCallback onActivePlaybackTimelineChanged = owner.getOnActivePlaybackTimelineChanged();
                    if (onActivePlaybackTimelineChanged != null) {
                        onActivePlaybackTimelineChanged.invoke(timeline);
                    }
                }
                notifyForeground();
                ResolvedSource resolved = slot.resolved;
                PlaylistChannel committedChannel = slot.channel;
                ChannelSearchState mode = slot.decoderMode;
                ResolvedMedia mediaSource = resolved != null ? resolved.media() : null;
                Integer index = resolved != null ? Integer.valueOf(resolved.index) : null;
                Integer count = resolved != null ? Integer.valueOf(resolved.sources.size()) : noCount;
                Analytics.logEvent(Analytics.buildEvent("commit_active", "ACTIVE", committedChannel, mode, mediaSource, index, count, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, 4194176));
                // The cover wait needs both the kept frame and a request id; CoverWaitTask runs on
                // the new slot's next frame.
                if (keepSnapshot && requestId != null) {
                    long id = requestId;
                    clearCoverSlot();
                    CoverWaitTask coverCommand = new CoverWaitTask(id, slot, this);
                    coverRequestId = requestId;
                    coverSlot = slot;
                    PlaylistChannel coverChannel = slot.channel;
                    String idText = String.valueOf(id);
                    Analytics.logWithExtra("surface_cover_waiting_for_target_presentation", coverChannel, new Pair2("requestId", idText));
                    slot.onNextFrame(new FunctionReference(0, coverCommand, Runnable.class, "run", "run()V", 0, 0, 18));
                }
                posterController.updateVisibility();
                PlaylistChannel activeChannel = slot.channel;
                if (activeChannel != null) {
                    ActionCallback listener = this.activeChannelListener;
                    if (listener != null) {
                        listener.invoke(activeChannel);
                    }
                }
                notifyVideoResolution();
                PlayerSlot current = this.activeSlot;
                ProgressSource progress = current.progress;
                if (current.state == active && progress != null) {
                    ActionCallback listener = this.playbackTrackFormatListener;
                    if (listener != null) {
                        listener.invoke(progress);
                    }
                }
                notifyAudioState();
                notifySubtitleState();
                if (crossfade) {
                    SwapTask swap = new SwapTask(outgoing, this, slot);
                    pendingSwaps.add(swap);
                    // Only one pre-draw hook is registered even if several swaps queue up.
                    // invalidate forces a draw so the hook fires.
                    if (layoutListener == null && !layoutPending) {
                        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
                        if (!viewTreeObserver.isAlive()) {
                            Errors.checkFailed("Playback layer must be attached to a live ViewTreeObserver.");
                            return;
                        }
                        Cell holder = new Cell();
                        ViewPreDrawListener listener = new ViewPreDrawListener(viewTreeObserver, holder, this);
                        holder.value = listener;
                        layoutObserver = viewTreeObserver;
                        layoutListener = listener;
                        viewTreeObserver.addOnPreDrawListener(listener);
                        invalidate();
                    }
                } else {
                    // Without crossfade the old slot was recycled above, so preloads can be
                    // replanned now. The crossfade path leaves this to a later step, since
                    // planPreloads does nothing while swaps are queued.
                    planPreloads(this.channelOrder, false);
                }
                // The settled listener gets COMMITTED with the request id, and both timeline
                // listeners get the slot's timeline again afterwards.
                if (requestId != null && channel != null) {
                    SelectionSettledCallback settled = this.selectionSettledListener;
                    if (settled != null) {
                        settled.invoke(requestId, channel, CommitStatus.COMMITTED);
                    }
                    TimelineHolder timeline2 = slot.timeline();
                    if (timeline2 == null) {
                        return;
                    }
                    ActionCallback onPlaybackTimelineChanged = owner.getOnPlaybackTimelineChanged();
                    if (onPlaybackTimelineChanged != null) {
                        onPlaybackTimelineChanged.invoke(timeline2.timeline);
                    }
                    ActionCallback onActivePlaybackTimelineChanged = owner.getOnActivePlaybackTimelineChanged();
                    if (onActivePlaybackTimelineChanged != null) {
                        onActivePlaybackTimelineChanged.invoke(timeline2);
                    }
                }
            }
        }
    }

    /**
     * Handles a playback error on one slot: first a one-time recovery, then a fallback source, and
     * finally a failure overlay or the failure of the whole switch.
     */
    public final void handleError(PlayerSlot slot, PlaybackEvent event) {
        SlotState slotState = slot.state;
        LinkedHashMap recoveryStartTimes = slot.recoveryStartTimes;
        ReleaseReason preserve = ReleaseReason.PRESERVE_PRIMARY_SURFACE_FOR_REUSE;
        SlotState selected = SlotState.SELECTED;
        // A SELECTED slot whose serial belongs to an older switch is released without recovery or
        // reporting.
        if (slotState == selected) {
            Long selectionSerial = slot.selectionSerial;
            ChannelSwitchProgress state = this.playbackState;
            Long currentSerial = state != null ? Long.valueOf(state.serial) : null;
            if (selectionSerial != null && !selectionSerial.equals(currentSerial)) {
                slot.release(preserve);
                if (primarySlot == slot) {
                    primarySlot = null;
                    return;
                }
                return;
            }
        }
        ResolvedSource resolved = slot.resolved;
        String stateName = slot.state.name();
        PlaylistChannel channel = slot.channel;
        ChannelSearchState mode = slot.decoderMode;
        ResolvedMedia mediaSource;
        if (resolved != null) {
            mediaSource = resolved.media();
        } else {
            mediaSource = null;
        }
        Integer index;
        if (resolved != null) {
            index = resolved.index;
        } else {
            index = null;
        }
        Integer count;
        if (resolved != null) {
            count = resolved.sources.size();
        } else {
            count = null;
        }
        Analytics.logPlaybackError(stateName, channel, mode, mediaSource, index, count, event);
        Integer errorCode = event.errorCode;
        // The keys are copied first because recordRecoveryOutcome removes entries from
        // recoveryStartTimes while they are being walked. Each recovery still in flight is closed
        // as FAILED.
        Iterator iterator = CollectionsKt.toList(recoveryStartTimes.keySet()).iterator();
        while (iterator.hasNext()) {
            recordRecoveryOutcome(slot, event, (RecoveryKind) iterator.next(), "FAILED");
        }
        ResolvedSource resolved2 = slot.resolved;
        LinkedHashSet usedRecoveries = slot.usedRecoveries;
        ResolvedMedia mediaSource2;
        if (resolved2 != null) {
            mediaSource2 = resolved2.media();
        } else {
            mediaSource2 = null;
        }
        Set softwareDecoderErrors = RecoveryRules.softwareDecoderErrors;
        ChannelSearchState slotMode = slot.decoderMode;
        StreamType streamType = mediaSource2 != null ? mediaSource2.streamType : null;
        boolean audioRendererError = errorCode != null && errorCode.intValue() == 5001;
        boolean frameRendered = slot.firstFrameRendered;
        AudioTrackSelection audioSelection = audioTrackSelection;
        boolean audioSelected;
        if (audioSelection != null) {
            String lineKey = audioSelection.streamUrl;
            PlaylistChannel current = slot.channel;
            audioSelected = ObjectUtil.equal(lineKey, current != null ? current.streamUrl : null) && ObjectUtil.equal(audioSelection.sourceId, slot.sourceId);
        } else {
            audioSelected = false;
        }
        RecoveryKind software = RecoveryKind.SOFTWARE_DECODER;
        RecoveryKind behindLive = RecoveryKind.BEHIND_LIVE_WINDOW;
        PlaybackRecoveryDecision decision;
        // Recoveries are tried in a fixed order, and each kind is used at most once per slot
        // through usedRecoveries. Error code 1002 comes first, then a network reopen after a frame
        // was shown, then software decoding before any frame.
        if (errorCode != null && (errorCode.intValue() == 1002 && !usedRecoveries.contains(behindLive))) {
            decision = new PlaybackRecoveryDecision(behindLive, "behind_live_window");
        } else {
            decide:
            {
                if (frameRendered && CollectionsKt.contains(RecoveryRules.reopenableStreamTypes, streamType) && CollectionsKt.contains(RecoveryRules.networkErrors, errorCode)) {
                    RecoveryKind reopen = RecoveryKind.REOPEN_NETWORK_STREAM;
                    if (!usedRecoveries.contains(reopen)) {
                        decision = new PlaybackRecoveryDecision(reopen, "network_stream_reopen");
                        break decide;
                    }
                }
                if (slotMode == ChannelSearchState.AUTO && !audioRendererError && !frameRendered && CollectionsKt.contains(softwareDecoderErrors, errorCode) && !usedRecoveries.contains(software)) {
                    decision = new PlaybackRecoveryDecision(software, "video_decoder_retry_with_software");
                } else {
                    // Error code 5001 resets audio only when the stored audio choice belongs to
                    // this slot's line and source.
                    if (audioRendererError && errorCode != null && errorCode.intValue() == 5001 && audioSelected) {
                        RecoveryKind resetAudio = RecoveryKind.RESET_AUDIO_TRACK;
                        if (!usedRecoveries.contains(resetAudio)) {
                            decision = new PlaybackRecoveryDecision(resetAudio, "audio_track_selection_reset");
                            break decide;
                        }
                    }
                    decision = new PlaybackRecoveryDecision(null, null);
                }
            }
        }
        PosterController posterController = this.posterController;
        RecoveryKind kind = decision.action;
        recover:
        {
            // The behind-live recovery runs only while behindLiveRetries is below 1, and software
            // decoding only on a MEDIA3 engine. A rejected decision falls through to source
            // fallback.
            if (kind != null && (kind != behindLive || slot.behindLiveRetries < 1) && (kind != software || (mediaSource2 != null ? mediaSource2.engine : null) == PlaybackEngine.MEDIA3)) {
                usedRecoveries.add(kind);
                recoveryStartTimes.put(kind, System.nanoTime() / 1000000L);
                slot.recoveryErrorNames.put(kind, event.errorCodeName);
                int ordinal = kind.ordinal();
                SlotState active = SlotState.ACTIVE;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                slot.prepared = false;
                                SlotState current = slot.state;
                                if (current == active || current == selected && this.sourceState.fallbackSource == null) {
                                    // The reconnecting status is shown for an ACTIVE slot, or a
                                    // SELECTED one with no fallback source. The same rule guards
                                    // the other status messages.
                                    posterController.showStatus(xyz.nb9.xptv.R.string.native_playback_reconnecting);
                                }
                                PlayerBridge engine = slot.engine;
                                if (engine != null) {
                                    engine.reopen();
                                    return;
                                }
                                return;
                            }
                            Assertions.fail();
                            return;
                        }
                        ResolvedSource currentSource = slot.resolved;
                        // The in-place retry happens only when the resolver, asked with its last
                        // flag true, has no other step. Otherwise control leaves the block and
                        // source fallback handles the error.
                        if (currentSource != null && SourceResolver.next(currentSource, errorCode, event.errorDetail, true).equals(ResolveEmpty.NONE)) {
                            slot.behindLiveRetries++;
                            slot.prepared = false;
                            SlotState current = slot.state;
                            if (current == active || current == selected && this.sourceState.fallbackSource == null) {
                                posterController.showStatus(xyz.nb9.xptv.R.string.native_playback_reconnecting);
                            }
                            PlayerBridge engine = slot.engine;
                            if (engine != null) {
                                engine.retry();
                                return;
                            }
                            return;
                        }
                        break recover;
                    }
                    // The audio reset is permanent for this slot, since prepareSlot skips stored
                    // audio choices once audioSelectionReset is set. The cleared listener receives
                    // the line and source id.
                    slot.audioSelectionReset = true;
                    audioTrackSelection = null;
                    PlaylistChannel current = slot.channel;
                    String lineKey;
                    if (current != null) {
                        lineKey = current.streamUrl;
                    } else {
                        lineKey = null;
                    }
                    if (lineKey != null) {
                        String sourceId = slot.sourceId;
                        if (sourceId != null) {
                            FunctionMarker cleared = this.audioSelectionClearedListener;
                            if (cleared != null) {
                                cleared.invoke(lineKey, sourceId);
                            }
                        }
                    }
                    slot.applyAudioSelection(null);
                    notifyAudioState();
                    notifySubtitleState();
                } else {
                    slot.decoderOverride = ChannelSearchState.SOFTWARE;
                }
                // The audio reset and the software decoder both end in a full re-prepare of the
                // slot.
                slot.prepared = false;
                SlotState current = slot.state;
                if (current == active || current == selected && this.sourceState.fallbackSource == null) {
                    posterController.showStatus(xyz.nb9.xptv.R.string.native_playback_retrying);
                }
                prepareSlot(slot);
                return;
            }
        }
        // State ordinal 3 (PRELOAD) tries the next source or deactivates, 2 (SELECTED) falls back
        // or fails the switch, 1 (ACTIVE) falls back or shows a failure. Ordinal 0 does nothing.
        int ordinal = slot.state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        ResolveOutcome outcome = resolveEngine(slot, event);
                        if (outcome == null) {
                            slot.deactivate(true);
                            return;
                        }
                        if (outcome.switched) {
                            slot.resolved = outcome.source;
                            slot.prepared = false;
                            prepareSlot(slot);
                            return;
                        }
                        slot.deactivate(true);
                        return;
                    }
                    Assertions.fail();
                    return;
                }
                ResolveOutcome outcome = resolveEngine(slot, event);
                if (outcome == null) {
                    slot.release(preserve);
                    if (primarySlot == slot) {
                        primarySlot = null;
                        return;
                    }
                } else {
                    ResolvedSource nextSource = outcome.source;
                    boolean switched = outcome.switched;
                    SourceState currentState = this.sourceState;
                    SourceState updated;
                    if (switched) {
                        updated = SourceState.copy(currentState, null, nextSource, null, 1);
                    } else {
                        updated = SourceState.copy(currentState, null, null, outcome.overlay, 1);
                    }
                    this.sourceState = updated;
                    if (switched) {
                        slot.resolved = nextSource;
                        slot.prepared = false;
                        // While a fallback source is shown the status is not replaced, and only
                        // visibility is refreshed.
                        if (updated.fallbackSource == null) {
                            posterController.showStatus(xyz.nb9.xptv.R.string.native_playback_switching_line);
                        } else {
                            posterController.updateVisibility();
                        }
                        prepareSlot(slot);
                        return;
                    }
                    TelemetryReport report;
                    if (outcome.reportable) {
                        report = buildPlaybackEvent(slot, event);
                        Telemetry.reportFailure(report);
                    } else {
                        report = null;
                    }
                    // A failing slot that is not the current request's target is released and a
                    // failure overlay is shown. The switch itself goes on.
                    if (!matchesPendingSwitch(slot)) {
                        slot.release(preserve);
                        if (primarySlot == slot) {
                            primarySlot = null;
                        }
                        posterController.hideBackdrop();
                        posterController.showFailure(this.sourceState.overlay, report);
                        return;
                    }
                    OverlayState overlay = this.sourceState.overlay;
                    SelectionState pending = this.pendingSwitch;
                    if (pending != null) {
                        PlaylistChannel failedChannel = slot.channel;
                        // The failed channel comes from the slot, then the pending request's
                        // resolved channel, then its requested one.
                        if (failedChannel == null) {
                            failedChannel = pending.resolvedChannel;
                            if (failedChannel == null) {
                                failedChannel = pending.requestedChannel;
                            }
                        }
                        long requestId = pending.requestId;
                        cancelSwitchTask();
                        ChannelSwitchProgress state = this.playbackState;
                        this.playbackState = state != null ? ChannelSwitchProgress.copy(state, false, false, 255) : null;
                        reportTiming("switch_failed", failedChannel, true);
                        invalidateSwitchRequest();
                        invalidateSnapshot();
                        clearCoverSlot();
                        // A failed switch resets every slot and returns to the first slot. It
                        // shows the backdrop with the failure, stores the failed channel's key in
                        // switchKey, and settles the request as FAILED.
                        Iterator<PlayerSlot> slotIterator = slots.iterator();
                        while (slotIterator.hasNext()) {
                            PlayerSlot.reset(slotIterator.next());
                        }
                        this.activeSlot = this.firstSlot;
                        primarySlot = null;
                        this.previousSlot = null;
                        this.pendingSwitch = null;
                        this.playbackState = null;
                        retiringSlot = null;
                        switchKey = ChannelPlayback.keyOf(failedChannel);
                        fallbackKey = null;
                        posterController.clearStatus();
                        clearPoster();
                        posterController.showBackdrop();
                        posterController.showFailure(overlay, report);
                        notifyAudioState();
                        notifySubtitleState();
                        ActionCallback listener = this.activeChannelListener;
                        if (listener != null) {
                            listener.invoke(failedChannel);
                        }
                        SelectionSettledCallback settled = this.selectionSettledListener;
                        if (settled != null) {
                            settled.invoke(requestId, failedChannel, CommitStatus.FAILED);
                            return;
                        }
                    }
                }
            } else {
                // An active slot switches to the next source and shows the switching-line status.
                // With no switch it is deactivated under a failure overlay, reported first if
                // reportable. A null outcome leaves the slot as it is.
                ResolveOutcome outcome = resolveEngine(slot, event);
                if (outcome != null) {
                    OverlayState overlay = outcome.overlay;
                    boolean switched = outcome.switched;
                    ResolvedSource nextSource = slot.resolved = outcome.source;
                    this.sourceState = SourceState.copy(this.sourceState, !switched ? null : nextSource, null, overlay, 2);
                    slot.prepared = false;
                    if (switched) {
                        posterController.showStatus(xyz.nb9.xptv.R.string.native_playback_switching_line);
                        prepareSlot(slot);
                        return;
                    }
                    TelemetryReport report;
                    if (outcome.reportable) {
                        report = buildPlaybackEvent(slot, event);
                        Telemetry.reportFailure(report);
                    } else {
                        report = null;
                    }
                    slot.deactivate(true);
                    posterController.showFailure(overlay, report);
                }
            }
        }
    }

    /**
     * Applies to the active and primary slots only. Preloads get the choice when they are
     * activated or prepared later.
     */
    public final void setAudioTrackSelection(AudioTrackSelection audioTrackSelection) {
        this.audioTrackSelection = audioTrackSelection;
        activeSlot.applyAudioSelection(audioTrackSelection);
        PlayerSlot primary = this.primarySlot;
        if (primary != null) {
            primary.applyAudioSelection(audioTrackSelection);
        }
    }

    public final void setOnActiveChannelChanged(ActionCallback activeChannelListener) {
        this.activeChannelListener = activeChannelListener;
    }

    public final void setOnActivePlaybackTimelineChanged(ActionCallback activeTimelineListener) {
        this.activeTimelineListener = activeTimelineListener;
    }

    public final void setOnAddSourceRequested(Action addSourceListener) {
        this.addSourceListener = addSourceListener;
    }

    public final void setOnAudioTrackSelectionChanged(ActionCallback audioSelectionListener) {
        this.audioSelectionListener = audioSelectionListener;
    }

    public final void setOnAudioTrackSelectionCleared(FunctionMarker audioSelectionClearedListener) {
        this.audioSelectionClearedListener = audioSelectionClearedListener;
    }

    public final void setOnAudioTrackStateChanged(ActionCallback audioTrackStateListener) {
        this.audioTrackStateListener = audioTrackStateListener;
    }

    public final void setOnForegroundPlaybackChanged(ActionCallback foregroundListener) {
        this.foregroundListener = foregroundListener;
    }

    public final void setOnPlaybackBandwidthEstimateChanged(ActionCallback bandwidthListener) {
        this.bandwidthListener = bandwidthListener;
    }

    public final void setOnPlaybackFeedbackRequested(ActionCallback feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    public final void setOnPlaybackSelectionCancelled(ActionCallback selectionCancelledListener) {
        this.selectionCancelledListener = selectionCancelledListener;
    }

    public final void setOnPlaybackSelectionSettled(SelectionSettledCallback selectionSettledListener) {
        this.selectionSettledListener = selectionSettledListener;
    }

    public final void setOnPlaybackTimelineChanged(ActionCallback timelineListener) {
        this.timelineListener = timelineListener;
    }

    public final void setOnPlaybackTimelineInstanceActivated(ActionCallback timelineActivatedListener) {
        this.timelineActivatedListener = timelineActivatedListener;
    }

    public final void setOnPlaybackTrackFormatChanged(ActionCallback playbackTrackFormatListener) {
        this.playbackTrackFormatListener = playbackTrackFormatListener;
    }

    public final void setOnSubtitleSelectionChanged(ActionCallback subtitleSelectionListener) {
        this.subtitleSelectionListener = subtitleSelectionListener;
    }

    public final void setOnSubtitleSelectionCleared(FunctionMarker subtitleSelectionClearedListener) {
        this.subtitleSelectionClearedListener = subtitleSelectionClearedListener;
    }

    public final void setOnSubtitleTrackStateChanged(ActionCallback subtitleTrackStateListener) {
        this.subtitleTrackStateListener = subtitleTrackStateListener;
    }

    public final void setOnVideoResolutionChanged(FunctionMarker videoResolutionListener) {
        this.videoResolutionListener = videoResolutionListener;
    }

    public final void setSubtitleTrackSelection(PersistedLineSubtitleSelection subtitleSelection) {
        this.subtitleSelection = subtitleSelection;
        activeSlot.applySubtitleSelection(subtitleSelection);
        PlayerSlot primary = this.primarySlot;
        if (primary != null) {
            primary.applySubtitleSelection(subtitleSelection);
        }
    }

    /**
     * Loads an empty request into the poster view, clears and hides (GONE) it, then recycles the
     * captured bitmap. The field is nulled before recycling, so later reads of posterBitmap find
     * null rather than a recycled bitmap.
     */
    public final void clearPoster() {
        frameSnapshotShown = false;
        PosterController posterController = this.posterController;
        ImageView posterView = posterController.posterView;
        AppImageLoader loader = NullPlaceholder.getImageLoader(posterView.getContext());
        ImageRequestBuilder request = new ImageRequestBuilder(posterView.getContext());
        request.tag = null;
        request.setImageView(posterView);
        loader.load(request.build());
        posterView.setImageDrawable(null);
        posterView.setVisibility(8);
        Bitmap bitmap = posterController.posterBitmap;
        if (bitmap != null) {
            posterController.posterBitmap = null;
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Moves the switch target to retiringSlot and deactivates it, so preparePreload avoids reusing
     * it first.
     */
    public final void retirePrimary() {
        PlayerSlot primary = this.primarySlot;
        if (primary == null) {
            return;
        }
        this.primarySlot = null;
        retiringSlot = primary;
        primary.deactivate(false);
    }

    /**
     * True only for the primary slot whose selectionSerial equals both the progress serial and the
     * pending requestId.
     */
    public final boolean matchesPendingSwitch(PlayerSlot slot) {
        Long selectionSerial = slot.selectionSerial;
        if (selectionSerial != null) {
            long serial = selectionSerial;
            if (slot == primarySlot) {
                ChannelSwitchProgress state = this.playbackState;
                if (state != null && state.serial == serial) {
                    SelectionState pending = this.pendingSwitch;
                    if (pending != null && pending.requestId == serial) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean isCurrentRequest(PlaylistChannel channel, long serial) {
        return switchSerial == serial && ObjectUtil.equal(pendingSourceKey, ChannelPlayback.keyOf(channel));
    }

    /**
     * Logs a step of the pending switch with the time since the request started and since the
     * previous report, both clamped at 0. Example: started 1 000 ms ago with the last report at
     * 400 gives 1 000 and 600.
     */
    public final void reportTiming(String s, PlaylistChannel channel, boolean failed) {
        SelectionState pending = this.pendingSwitch;
        if (pending == null) {
            return;
        }
        long elapsed = System.nanoTime() / 1000000L - pending.startedAtMs;
        if (elapsed < 0L) {
            elapsed = 0L;
        }
        long delta = elapsed - lastReportMillis;
        long sinceLast = delta < 0L ? 0L : delta;
        lastReportMillis = elapsed;
        Analytics.logTiming(s, pending.requestId, channel, elapsed, sinceLast, failed);
    }
}
