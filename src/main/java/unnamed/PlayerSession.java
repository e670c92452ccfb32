/*
 * Drives playback requests for the selected channel. It keeps its own attempt state in loadState,
 * reads the current UI state from cache.repository, and publishes each change as a LiveTvUiState
 * copy passed to loadControl. startRequest numbers a seek and may reset the current session's
 * restore fields under the catalog lock; setPlaybackLabel stores and publishes a label;
 * retryLastLoad either re-applies the in-flight channel or resumes from the last timeline snapshot
 * through startRequest; getCurrentSource reads the in-flight variant before the selected channel.
 */
package unnamed;

public final class PlayerSession {
    public final SelectedProgramState context;
    /**
     * Mutable per-session state holding the request counter, in-flight load, timeline snapshot,
     * label and mode; the constructor creates it in LIVE mode.
     */
    public final CacheStore loadState;
    public final DataHandler loadControl;
    public final CatalogCache sessionState;
    public final ChannelStore cache;
    public final MainViewActions pendingTarget;
    public final StateActionTask loadScheduler;
    public final PlaybackJob decoderFactory;

    public PlayerSession(SelectedProgramState context, CatalogCache sessionState, PlaybackJob decoderFactory,
                         ChannelStore cache, DataHandler loadControl, StateActionTask loadScheduler,
                         MainViewActions pendingTarget) {
        int initialMode = PlayerModeDefaults.initialMode;
        // Only context, sessionState and decoderFactory are null-checked; the other four arguments
        // are stored as given.
        context.getClass();
        sessionState.getClass();
        decoderFactory.getClass();
        this.context = context;
        this.sessionState = sessionState;
        this.decoderFactory = decoderFactory;
        this.cache = cache;
        this.loadControl = loadControl;
        this.loadScheduler = loadScheduler;
        this.pendingTarget = pendingTarget;
        CacheStore loadAttemptState = new CacheStore();
        loadAttemptState.mode = PlaybackMode.LIVE;
        this.loadState = loadAttemptState;
    }

    /**
     * Returns a token one above the previous counter: a counter of 4 gives token 5 and leaves the
     * counter at 5, so the next call returns 6. The token travels in the published SeekRequest.
     */
    public final long startRequest(long targetPositionMs, boolean clearForcedExclusion) {
        if (clearForcedExclusion) {
            CatalogCache catalogRepository = this.sessionState;
            catalogRepository.getClass();
            // Reading the current session and clearing its fields both happen under the catalog's
            // lock, so other holders of that lock see either none or all of the changes.
            synchronized (catalogRepository.getLock()) {
                ProgressSession session = catalogRepository.getCurrent();
                if (session != null) {
                    // A session whose timeline is not ready is left as it is.
                    if (!session.timelineReady) session = null;
                    if (session != null) {
                        session.restoreSeekRequestId = null;
                        session.restoreAttempted = true;
                        session.loadedRecord = null;
                        // Records the session's current snapshot version as the point a fresh
                        // snapshot must come after.
                        session.waitForFreshSnapshotAfterVersion = session.snapshotVersion;
                    }
                }
            }
        }
        CacheStore loadAttemptState = this.loadState;
        long requestToken = loadAttemptState.requestCounter + 1L;
        loadAttemptState.requestCounter = requestToken;

        LiveTvUiState state = this.cache.repository.getState();
        DataHandler callback = this.loadControl;
        SeekRequest obj = new SeekRequest(requestToken, targetPositionMs);
        
        OverlayState ov = state.playbackOverlayState;
        OverlayState newOverlay = ov;
        // The overlay's target position, and its text from pendingTarget, change only while the
        // overlay is visible; otherwise the old overlay passes through unchanged.
        if (ov.visible) {
            Long targetPosMs = targetPositionMs;
            newOverlay = OverlayState.copy(ov, null, null, null, null, null, null, targetPosMs, (String)this.pendingTarget.invoke(targetPosMs), 0xFF);
        }

        LiveTvUiState playerEngineState = LiveTvUiState.copy(
            state, false, false, null, null, null, null, null, null, null, false, false, false, false, false,
            null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null,
            false, null, null, 0L, null, false, null, false, false, null, null, null, null, 
            false, false, null, false, false, false, false, null, null, null, null, null, null, null, null, null,
            newOverlay, null, null, null, null, null, null, null, null, null,
            obj, null, false, null, null, false, null, null, -1, -134217729, 0x1FDF
        );

        callback.invoke(playerEngineState);
        return requestToken;
    }

    /**
     * Stores the label in loadState first, then publishes a state copy carrying it; retryLastLoad
     * clears the stored label.
     */
    public final void setPlaybackLabel(String label) {
        this.loadState.playbackLabel = label;
        LiveTvUiState state = this.cache.repository.getState();
        
        LiveTvUiState playerEngineState = LiveTvUiState.copy(
            state, false, false, null, null, null, null, null, null, null, false, false, false, false,
            false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null,
            false, null, null, 0L, null, false, null, false, false, null, null, null, null, false, false, null,
            false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, label, false, null, null, false, null, null, -1, -1, 0x1FBF
        );
        this.loadControl.invoke(playerEngineState);
    }

    /**
     * Returns true when a retry was started. With an in-flight channel, that channel is
     * re-applied; otherwise the result is true only when a stored snapshot yields a resume
     * position.
     */
    public final boolean retryLastLoad() {
        ChannelRepository mediaController = this.cache.repository;
        CacheStore loadAttemptState = this.loadState;
        PendingProgress inFlight = (PendingProgress) loadAttemptState.inFlight;
        
        // A missing in-flight load and one without a channel both take the resume path below.
        PlaylistChannel retryChannel = inFlight != null ? inFlight.channel : null;
        if (retryChannel != null) {
            PlaybackTimelineSnapshot lat = (PlaybackTimelineSnapshot) loadAttemptState.timelineSnapshot;
            // Hands the channel and its last snapshot to the session state before the load state
            // is cleared.
            this.sessionState.replaceEntry(retryChannel, null, lat, retryChannel);
        }
        
        // Cleared on both paths, so afterwards getCurrentSource falls back to the selected
        // channel's variant.
        loadAttemptState.inFlight = null;
        loadAttemptState.mode = PlaybackMode.LIVE;
        loadAttemptState.pendingState = null;
        loadAttemptState.playbackLabel = null;
        
        DataHandler updateFn = this.loadControl;
        SelectedProgramState sessionContext = this.context;
        
        if (retryChannel != null) {
            ProgramStatus programStatus = ProgramStatus.of(retryChannel);
            // Applies the channel's program status at the session clock's current time.
            SelectedProgramState.applyProgram(sessionContext, programStatus, ((SessionClock) sessionContext.clock).now());
            loadAttemptState.retryInFlight = true;
            // Cleared before the copy below, so buildTimelineState receives a null snapshot on
            // this path.
            loadAttemptState.timelineSnapshot = null;
            
            LiveTvUiState playerEngineState = LiveTvUiState.copy(
                mediaController.getState(), false, false, null, null, null, null, null, null, null, false, false, false, false, false,
                null, null, null, false, null, null, null, retryChannel, null, null, null, null, null, null, null, null, false,
                null, null, 0L, null, false, null, false, false, null, null, null, null, false, false, null, false,
                false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null,
                NetworkUtils.buildTimelineState((PlaybackTimelineSnapshot) loadAttemptState.timelineSnapshot, null),
                null, null, false, null, null, false, null, null, -2097153, -1, 0x1F8F
            );
            updateFn.invoke(playerEngineState);
            return true;
        }

        loadAttemptState.retryInFlight = false;
        PlaybackTimelineSnapshot lastStable = (PlaybackTimelineSnapshot) loadAttemptState.timelineSnapshot;
        // The resume position is the snapshot's live-edge position, or null when no snapshot was
        // stored.
        Long resumePosMs = lastStable != null ? lastStable.liveEdgePositionMs : null;
        LiveTvUiState currentARef = mediaController.getState();
        PlaylistChannel selCh = currentARef.selectedChannel;
        
        if (selCh != null) {
            ProgramStatus programStatus = ProgramStatus.of(selCh);
            SelectedProgramState.applyProgram(sessionContext, programStatus, ((SessionClock) sessionContext.clock).now());
        }
        
        if (resumePosMs != null) {
            // Passing true also resets the catalog session's restore fields before the seek is
            // published.
            this.startRequest(resumePosMs.longValue(), true);
        }

        LiveTvUiState newState = mediaController.getState();
        PlaybackTimelineSnapshot statePb = (PlaybackTimelineSnapshot) loadAttemptState.timelineSnapshot;
        // Published even when there is no resume position, with buildTimelineState getting the
        // stored snapshot and the possibly null position.
        LiveTvUiState playerEngineState = LiveTvUiState.copy(
            newState, false, false, null, null, null, null, null, null, null, false, false, false, false, false,
            null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false,
            null, null, 0L, null, false, null, false, false, null, null, null, null, false, false, null, false,
            false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, NetworkUtils.buildTimelineState(statePb, resumePosMs), null, null, false, null, null, false, null, null, -1, -1,
            0x1FAF
        );
        updateFn.invoke(playerEngineState);
        
        return resumePosMs != null;
    }

    /**
     * Prefers the variant of an in-flight load; without one, returns the selected channel's
     * selected variant, and null when there is neither a load nor a selected channel.
     */
    public final PlaylistVariant getCurrentSource() {
        PendingProgress inFlight = (PendingProgress) this.loadState.inFlight;
        if (inFlight != null) {
            return inFlight.variant;
        }
        PlaylistChannel selectedChannel = this.cache.repository.getState().selectedChannel;
        if (selectedChannel == null) {
            return null;
        }
        return selectedChannel.getSelectedVariant();
    }
}
