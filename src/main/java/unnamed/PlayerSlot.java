/*
 * Holds one player's whole state as public fields, together with the operations that move it
 * between having a channel, an engine and views and having none of them. Teardown has three
 * depths: deactivate hides the slot and pauses or stops it while keeping everything; recycle also
 * forgets the channel; release drops the engine and, unless the surface is preserved, the views.
 * Engine events are matched by serial through isCurrent. Frame callbacks are batched into one task
 * posted for the next animation frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.feature.live.XptvPlayerView;

/**
 * One of PlaybackLayout's three players: the channel it holds and its resolved lines, the engine
 * (Media3 or libVLC) and the views it draws into, what it is doing (state) and what the engine last
 * reported. PlaybackLayout decides; the slot carries out.
 */
public final class PlayerSlot {
    public final PlaybackLayout owner;
    public final MainActivity activity;

    public SlotState state = SlotState.IDLE;
    public PlaylistChannel channel;
    public String channelId;
    public String sourceId;
    public ResolvedSource resolved;
    public ChannelSearchState decoderMode = ChannelSearchState.AUTO;
    /** Set by a recovery (or a remembered one) to force a decoder over decoderMode. */
    public ChannelSearchState decoderOverride;
    public Protocol transport = Protocol.UDP;
    public AttachMode attachMode = AttachMode.ATTACHED_COVERED;
    public VideoOutputKind outputKind;
    public Long selectionSerial;
    public boolean preloaded;
    public boolean reservedForContextSwitch;

    public PlayerBridge engine;
    /** Serial of the last engine built; activeEngineSerial is the one whose events still count. */
    public long engineSerial;
    /**
     * releaseEngine sets this to -1, and isCurrent also needs a non-null engine, so every event
     * after a release fails isCurrent.
     */
    public long activeEngineSerial;
    public ChannelSearchState engineDecoderMode;
    public EngineRole engineRole;
    public VideoOutputKind engineOutputKind;
    public SlotState engineState;
    public XptvPlayerView playerView;
    public FrameLayout videoLayout;

    public boolean prepared;
    public boolean firstFrameRendered;
    public boolean playWhenReady;
    public boolean isPlaying;
    public boolean isLoading;
    /** The engine's player state (1 idle, 2 buffering, 3 ready, 4 ended). */
    public int playerState = 1;
    public long lastProgressMs;
    public long bufferedPosition;
    /** A retry count that restarts once the engine reports ready. */
    public int retryCount;
    /** The longest duration the engine has reported for the current line. */
    public long knownDuration;
    public float playbackSpeed = 1.0F;
    public float volume = 1.0F;
    public float opacity = 1.0F;
    public MediaDetailsRecord streamInfo;
    public Object streamDetails;
    public ProgressSource progress;
    public StatsRecord playbackStats;
    public AudioTrackState audioState = new AudioTrackState();
    public SubtitleState subtitleState = new SubtitleState(null, null, 7);
    /**
     * Mask 127 sets all six unknown bits, so every part of the status starts null until
     * updateStatus runs.
     */
    public PlaybackStatus playbackStatus = new PlaybackStatus(null, null, null, null, null, null, 127);
    public final SelectedProgramState selectedProgram = new SelectedProgramState();

    public FitMode fitMode = FitMode.FIT;
    public AudioTrackSelection audioSelection;
    public PersistedLineSubtitleSelection subtitleSelection;
    public boolean audioSelectionReset;

    public final LinkedHashSet usedRecoveries = new LinkedHashSet();
    /** Recoveries under way, with the time each started (monotonic ms). */
    public final LinkedHashMap<RecoveryKind, Long> recoveryStartTimes = new LinkedHashMap<>();
    public final LinkedHashMap recoveryErrorNames = new LinkedHashMap();
    public int behindLiveRetries;

    public IdleReleaseTask idleRelease;
    public View idleView;
    /** Callbacks waiting for the next frame this slot draws. */
    public final ArrayList<Job> frameWaiters = new ArrayList<>();
    public Runnable frameTask;
    public View frameView;

    public PlayerSlot(PlaybackLayout owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /** True while events tagged with engine serial still belong to the slot's engine. */
    public static boolean isCurrent(PlayerSlot slot, long serial) {
        // Both checks are needed: after releaseEngine the engine is null and the serial is -1, so
        // late callbacks from a released engine are ignored.
        return slot.engine != null && slot.activeEngineSerial == serial;
    }

    /** Stops the slot and empties it, keeping its engine and views for a later channel. */
    public static void recycle(PlayerSlot slot) {
        // deactivate(true) stops the stream rather than pausing it. The engine and views stay in
        // place, so a later channel can reuse them through canReuseEngine.
        slot.deactivate(true);
        slot.clearChannel();
    }

    /** Stops the slot and lets go of its engine and views. */
    public static void reset(PlayerSlot slot) {
        // DESTROY_FOR_LIFECYCLE is not the preserve reason, so release removes the views and
        // leaves the slot unreserved.
        slot.release(ReleaseReason.DESTROY_FOR_LIFECYCLE);
    }

    public PlaybackEngine engineType() {
        PlayerBridge engine = this.engine;
        return engine != null ? engine.engineType() : null;
    }

    public View videoView() {
        PlayerBridge engine = this.engine;
        // The engine's own view comes first. Without one, playerView and then videoLayout stand
        // in, and if all three are missing the result is null.
        View view = engine != null ? engine.videoView() : null;
        if (view != null) {
            return view;
        }
        return playerView != null ? playerView : videoLayout;
    }

    /** The engine's seekable window, or null without an engine or window. */
    public TimelineHolder timeline() {
        PlayerBridge engine = this.engine;
        // Only getPlaybackInfo is read, so an engine that reports through getTimeline alone gives
        // no holder here.
        PlaybackTimelineSnapshot snapshot = engine != null ? engine.getPlaybackInfo() : null;
        return snapshot != null ? new TimelineHolder(snapshot, this) : null;
    }

    /** Off screen while it takes over without a cover; shown otherwise. */
    public AudioMode audioMode() {
        // Once setShown(true) sets playWhenReady, an offscreen-attached slot switches to SHOWN.
        return attachMode == AttachMode.ATTACHED_OFFSCREEN && !playWhenReady ? AudioMode.OFFSCREEN : AudioMode.SHOWN;
    }

    public boolean matches(PlaylistChannel channel, ChannelSearchState decoderMode, Protocol transport) {
        PlaylistChannel current = this.channel;
        // A slot without a resolved line never matches, even for the same channel. Channels are
        // compared through ChannelPlayback.keyOf, not by identity.
        return current != null && resolved != null && this.decoderMode == decoderMode && this.transport == transport
                && ObjectUtil.equal(ChannelPlayback.keyOf(current), ChannelPlayback.keyOf(channel));
    }

    public boolean isReservedForContextSwitch() {
        return reservedForContextSwitch;
    }

    /** The engine can be kept only when type, effective decoder mode, role and output kind all match. */
    public boolean canReuseEngine(PlaybackEngine type, ChannelSearchState mode, EngineRole role, VideoOutputKind kind) {
        // engineType() is read from the live engine, while the other three are stored fields that
        // releaseEngine clears, so a released slot never matches.
        return engine != null && engineType() == type && engineDecoderMode == mode && engineRole == role
                && engineOutputKind == kind;
    }

    public void bindRequestId(Long requestId) {
        selectedProgram.pendingResult = requestId;
    }

    public void onCommitted() {
        // Committing ends any preload or reservation and returns the slot to the covered attach
        // mode before the owner schedules the idle release.
        preloaded = false;
        reservedForContextSwitch = false;
        attachMode = AttachMode.ATTACHED_COVERED;
        owner.scheduleIdleRelease(this);
    }

    public void applyFitMode(FitMode fitMode) {
        this.fitMode = fitMode;
        PlayerBridge engine = this.engine;
        if (engine != null) {
            engine.setScaleMode(fitMode);
        }
    }

    public void applyAudioSelection(AudioTrackSelection selection) {
        // The selection is stored even when there is no engine. While audioSelectionReset is set,
        // the engine receives null instead of the selection.
        this.audioSelection = selection;
        PlayerBridge engine = this.engine;
        if (engine != null) {
            engine.selectAudioTrack(audioSelectionReset ? null : selection);
        }
    }

    public void applySubtitleSelection(PersistedLineSubtitleSelection selection) {
        this.subtitleSelection = selection;
        PlayerBridge engine = this.engine;
        if (engine != null) {
            engine.selectSubtitleTrack(selection);
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        View view = videoView();
        if (view != null) {
            view.setAlpha(opacity);
        }
    }

    /** Shown slots are on screen with sound; hidden ones are moved away or left covered by the engine. */
    public void setShown(boolean shown) {
        // playWhenReady is set first because audioMode() reads it to pick the mode passed to the
        // engine.
        this.playWhenReady = shown;
        PlayerBridge engine = this.engine;
        if (engine != null) {
            engine.applyPlayWhenReady(shown, audioMode());
        }
    }

    public void startPlayback() {
        PlayerBridge engine = this.engine;
        if (engine != null) {
            // Volume is applied before start, so the stored volume is already in place when
            // playback begins.
            engine.applyVolume(volume);
            engine.start();
        }
    }

    /** Runs callback once the slot draws its next frame; before its first frame it waits for that one. */
    public void onNextFrame(Job callback) {
        frameWaiters.add(callback);
        // Before the first frame the callback only waits in the list; onFrameRendered posts it
        // later.
        if (firstFrameRendered) {
            postFrameWaiters();
        }
    }

    /** Called when the engine reports a rendered frame. */
    public void onFrameRendered() {
        firstFrameRendered = true;
        if (!frameWaiters.isEmpty()) {
            postFrameWaiters();
        }
    }

    private void postFrameWaiters() {
        // Only one task is posted at a time. Callbacks added before it runs join the same batch,
        // because the task copies frameWaiters only when it runs.
        if (frameTask != null) {
            return;
        }
        View view = videoView();
        if (view == null) {
            // With no video view at all, the owner layout is used to post on.
            view = owner;
        }
        Runnable task = () -> {
            // The fields are cleared and the list is copied before any job runs. A job that calls
            // onNextFrame again therefore gets a fresh task on a later animation frame instead of
            // being lost or run within this loop.
            frameTask = null;
            frameView = null;
            ArrayList<Job> waiting = new ArrayList<>(frameWaiters);
            frameWaiters.clear();
            for (Job job : waiting) {
                job.invoke();
            }
        };
        frameTask = task;
        frameView = view;
        // postOnAnimation runs the task on the view's next animation frame.
        view.postOnAnimation(task);
    }

    public void cancelPresentationWait() {
        frameWaiters.clear();
        Runnable task = frameTask;
        // frameView is the view the task was posted on, so removeCallbacks targets the same queue.
        if (task != null && frameView != null) {
            frameView.removeCallbacks(task);
        }
        frameTask = null;
        frameView = null;
    }

    public void cancelIdleRelease() {
        IdleReleaseTask task = idleRelease;
        if (task != null) {
            // The idle release follows the same pattern: it is removed from the view it was posted
            // on, then both references are dropped.
            View view = idleView;
            if (view != null) {
                view.removeCallbacks(task);
            }
        }
        idleRelease = null;
        idleView = null;
    }

    /** Stops the engine's stream while the slot keeps its channel and state; preparing it again restarts it. */
    public void stop() {
        cancelIdleRelease();
        // Unlike deactivate, this keeps the state, the visibility and the channel, and the views
        // stay attached because stop(false) is passed.
        prepared = false;
        firstFrameRendered = false;
        isPlaying = false;
        isLoading = false;
        PlayerBridge engine = this.engine;
        if (engine != null) {
            engine.stop(false);
        }
    }

    /** Leaves the slot IDLE; with stop the engine stops its stream, otherwise it is only paused. */
    public void deactivate(boolean stop) {
        cancelIdleRelease();
        cancelPresentationWait();
        // The flag is read before isPlaying is cleared, so the owner is told only when a slot that
        // was playing stops.
        boolean wasPlaying = isPlaying;
        state = SlotState.IDLE;
        selectionSerial = null;
        preloaded = false;
        prepared = false;
        isPlaying = false;
        isLoading = false;
        // The slot is made transparent and hidden before the engine is paused or stopped.
        setOpacity(0.0F);
        setShown(false);
        PlayerBridge engine = this.engine;
        if (engine != null) {
            if (stop) {
                engine.stop(false);
            } else {
                engine.pause();
            }
        }
        if (wasPlaying) {
            owner.notifyForeground();
        }
    }

    /**
     * Deactivates and releases the engine. For the lifecycle the views go too; when the primary
     * surface is kept for reuse they stay, and the slot is reserved for the next switch.
     */
    public void release(ReleaseReason reason) {
        // deactivate(false) pauses rather than stops, since the engine is released right after.
        deactivate(false);
        releaseEngine();
        boolean preserve = reason == ReleaseReason.PRESERVE_PRIMARY_SURFACE_FOR_REUSE;
        detachViews(preserve);
        clearChannel();
        // clearChannel leaves this flag alone, so it is set last; it is true only for
        // PRESERVE_PRIMARY_SURFACE_FOR_REUSE.
        reservedForContextSwitch = preserve;
    }

    public void releaseEngine() {
        PlayerBridge engine = this.engine;
        // The reference and serial are dropped before engine.release(), so callbacks the engine
        // fires while releasing already fail isCurrent.
        this.engine = null;
        // Late events of the old engine no longer match.
        activeEngineSerial = -1L;
        engineDecoderMode = null;
        engineRole = null;
        engineOutputKind = null;
        engineState = null;
        firstFrameRendered = false;
        if (engine != null) {
            engine.release();
        }
    }

    /** With keep the views stay in the layout, hidden; otherwise they are taken off it. */
    public void detachViews(boolean keep) {
        // Both views get the same treatment, and null ones are skipped.
        View[] views = {playerView, videoLayout};
        for (View view : views) {
            if (view == null) {
                continue;
            }
            if (keep) {
                // Kept views stay in their parent at alpha 0, and the slot keeps its references to
                // them.
                view.setAlpha(0.0F);
            } else {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }
        }
        if (!keep) {
            // References are dropped only when the views were actually removed from the layout.
            playerView = null;
            videoLayout = null;
        }
    }

    private void clearChannel() {
        // Only channel-bound data is reset. fitMode, volume, speed, opacity, decoderMode,
        // transport and the audio and subtitle selections carry over to the next channel, and
        // retryCount is not touched here.
        channel = null;
        channelId = null;
        sourceId = null;
        resolved = null;
        decoderOverride = null;
        audioSelectionReset = false;
        usedRecoveries.clear();
        recoveryStartTimes.clear();
        recoveryErrorNames.clear();
        behindLiveRetries = 0;
        knownDuration = 0L;
        streamInfo = null;
        progress = null;
        playbackStats = null;
        audioState = new AudioTrackState();
        subtitleState = new SubtitleState(null, null, 7);
    }

    /** The engine reported ready: the event handler's isReady is the layer's prepared flag. */
    public boolean isReady() {
        return prepared;
    }

    public void setReady(boolean ready) {
        prepared = ready;
    }

    /** Takes what the engine last reported into playbackStatus. */
    public void updateStatus() {
        PlaybackStatus status = this.playbackStatus;
        // bitrate and decoderName are carried over from the previous status; the other parts come
        // from the slot's fields. Mask 0 marks nothing unknown, so a carried null stays null.
        playbackStatus = new PlaybackStatus(prepared, isLoading, bufferedPosition, status.bitrate, status.decoderName, playerState, 0);
    }

    /** Formats are known and there is audio but no video. */
    public boolean isAudioOnly() {
        ProgressSource progress = this.progress;
        // Without progress the result is false.
        return progress != null && progress.video == null && progress.audio != null;
    }

    /** The backend of the line in use, for the memory check of preloads. */
    public PlayerBackend getCurrentMedia() {
        ResolvedSource resolved = this.resolved;
        // The result is null when no line is resolved or the resolved line has no media.
        ResolvedMedia media = resolved != null ? resolved.media() : null;
        return media != null ? media.backend : null;
    }
}
