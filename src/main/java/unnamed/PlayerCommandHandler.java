/*
 * One ActionCallback class serves many playback events. Each instance holds a
 * LivePlaybackController and an opcode, and invoke casts the event to the type that opcode expects
 * and runs the matching static handler. Handlers act on the controller, on its screen's player
 * layer, or on the ChannelRepository it exposes as host. The two largest paths are these:
 * switching a channel's stream variant, which rewrites cached channel lists, saved selections and
 * persisted state; and recording a new seek position, which updates progress state and tracking
 * sessions.
 */
package unnamed;

import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class PlayerCommandHandler implements ActionCallback {
    /**
     * Chooses the handler in invoke. Any value outside 0 to 10 goes to the playback-event handler.
     */
    public final int opcode;
    public final LivePlaybackController host;

    public PlayerCommandHandler(LivePlaybackController host, int opcode) {
        this.opcode = opcode;
        this.host = host;
    }

    // Routes the event to the handler chosen by opcode.
    @Override
    public final Object invoke(Object event) {
        int i = this.opcode;
        // If the opcode and the event type disagree, the cast in the chosen branch fails with
        // ClassCastException.
        switch (i) {
            case 0:
                return onAudioTracksChanged(this.host, (AudioTrackState) event);
            case 1:
                return onSubtitleTracksChanged(this.host, (SubtitleState) event);
            case 2:
                return onFlavorChanged(this.host, (String) event);
            case 3:
                return onSeekRequested(this.host, (Long) event);
            case 4:
                return onUiStateChanged(this.host, (LiveTvUiState) event);
            case 5:
                return onRefreshSignal(this.host, (Boolean) event);
            case 6:
                return onJobPosted(this.host, (Job) event);
            case 7:
                return onTrackSwitchRequested(this.host, (SwitchRequest) event);
            case 8:
                return onAudioTrackSelected(this.host, (AudioTrackEntry) event);
            case 9:
                return onSubtitleTrackSelected(this.host, (PlaybackSubtitleTrack) event);
            case 10:
                return onSeekableRangeChanged(this.host, (SeekRequest) event);
            default:
                return onPlaybackEvent(this.host, (ChannelPlaybackEvent) event);
        }
    }

    private static final UnitValue onAudioTracksChanged(LivePlaybackController livePlaybackController, AudioTrackState audioTracks) {
        audioTracks.getClass();
        // Audio selection is offered only when there are at least two audio tracks. Subtitles are
        // offered with one or more tracks, and their count comes from the player layer's current
        // state, not from this event.
        livePlaybackController.host.setTrackAvailability(audioTracks.tracks.size() > 1, !livePlaybackController.screen.getPlayerLayer().getSubtitleTrackState().tracks.isEmpty());
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onJobPosted(LivePlaybackController livePlaybackController, Job job) {
        job.getClass();
        // The job is wrapped in a PostedTask and posted to the screen rather than run inside this
        // callback.
        livePlaybackController.screen.post(new PostedTask(28, job));
        return UnitValue.INSTANCE;
    }

    // Applies the requested stream variant to the channel and persists the choice.
    private static final UnitValue onTrackSwitchRequested(LivePlaybackController livePlaybackController, SwitchRequest request) {
        request.getClass();
        // These steps run before any lookup, so the switch preparation, timeline update and
        // refresh happen even when the channel or variant is not found.
        livePlaybackController.prepareTrackSwitch();
        ChannelRepository repository = livePlaybackController.host;
        repository.getClass();
        VariantKey targetKey = request.variantKey;
        PlaybackTimelineState timeline = repository.getUiState().playbackTimelineState;
        repository.sessionTracker.updateTimeline(timeline);
        repository.refreshTimeline();
        // With no channel for this key, the only remaining step is applyCurrentState at the end.
        PlaylistChannel channel = repository.findChannel(request.key);
        if (channel != null) {
            String channelId = channel.id;
            ArrayList variants = channel.resolveVariants();
            int index = request.index;
            Integer requestedIndex = index;
            PlaylistVariant candidate = (PlaylistVariant) ListUtils.getOrNull(index, variants);
            // The index in the request is used only if the variant at that index still has the
            // target key; otherwise it is dropped and the list is searched. For example, a request
            // for index 2 whose target now sits at 0 gives a key mismatch, and the search returns
            // 0.
            if (!ObjectsUtil.equals(candidate != null ? VariantKeys.keyOf(candidate) : null, targetKey)) {
                requestedIndex = null;
            }
            int variantIndex;
            if (requestedIndex == null) {
                int size = variants.size();
                variantIndex = 0;
                int i = 0;
                // Searches for the first variant whose key equals targetKey. variantIndex advances
                // with i and becomes -1 when nothing matches.
                while (true) {
                    if (i >= size) {
                        variantIndex = -1;
                        break;
                    }
                    Object item = variants.get(i);
                    i++;
                    if (VariantKeys.keyOf((PlaylistVariant) item).equals(targetKey)) {
                        break;
                    }
                    variantIndex++;
                }
            } else {
                variantIndex = requestedIndex;
            }
            // A value of -1 means the target variant is gone, and the switch stops here.
            if (variantIndex >= 0) {
                PlaylistVariant variant = (PlaylistVariant) variants.get(variantIndex);
                String sourceId = channel.playlistSourceId;
                // Only channels tied to a playlist source are updated, because the channel lists,
                // selections and snapshots below are all keyed by source id.
                if (sourceId != null) {
                    PlaylistChannel updated = ChannelMappers.withStream(channel, variant, variantIndex);
                    String updatedId = updated.id;
                    // Captured before the repository changes, so the UI state can be given this
                    // value further down.
                    PlaylistChannel previousChannel = repository.getUiState().selectedChannel;
                    Iterable sourceChannels = (List) repository.getChannelsBySource().get(sourceId);
                    // An unknown source counts as an empty list. replaced then stays empty, and
                    // that source is stored with no channels.
                    if (sourceChannels == null) {
                        sourceChannels = EmptyList.INSTANCE;
                    }
                    ArrayList replaced = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourceChannels, 10));
                    for (PlaylistChannel item : (Iterable<PlaylistChannel>) sourceChannels) {
                        // Channels are matched by their id from before the switch and replaced in
                        // place, which keeps the list order.
                        if (ObjectsUtil.equals(item.id, channelId)) {
                            item = updated;
                        }
                        replaced.add(item);
                    }
                    Map channelsBySource = repository.getChannelsBySource();
                    channelsBySource.getClass();
                    Map newChannelsBySource;
                    // The repository's map is never edited in place. An empty map becomes a
                    // one-entry map; otherwise a LinkedHashMap copy is made, which keeps key
                    // order, and this source is overwritten in the copy.
                    if (channelsBySource.isEmpty()) {
                        newChannelsBySource = Collections.singletonMap(sourceId, replaced);
                        newChannelsBySource.getClass();
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(channelsBySource);
                        copy.put(sourceId, replaced);
                        newChannelsBySource = copy;
                    }
                    repository.setChannelsBySource(newChannelsBySource);
                    repository.pendingSwitch = null;
                    // Records the source, the channel id from before the switch, the variant url,
                    // its index and the encoded variant key.
                    VariantSelection selection = new VariantSelection(sourceId, channel.id, variant.url, variantIndex, VariantKeys.encode(VariantKeys.keyOf(variant)));
                    Iterable selections = repository.playbackState.selectedVariants;
                    ArrayList kept = new ArrayList<>();
                    // Drops earlier selections for the same source and channel, so after the new
                    // one is added this pair has only that entry.
                    for (Object item : selections) {
                        VariantSelection existing = (VariantSelection) item;
                        if (!ObjectsUtil.equals(existing.sourceId, sourceId) || !ObjectsUtil.equals(existing.channelId, channelId)) {
                            kept.add(item);
                        }
                    }
                    ArrayList newSelections = ListUtils.plus(kept, selection);
                    PlaylistChannel current = repository.getUiState().selectedChannel;
                    // isCurrent means the switched channel is the selected one; isPreviewed means
                    // it is the channel of the pending playback selection. Together they decide
                    // the recents update, playback and UI reset below.
                    boolean isCurrent = ObjectsUtil.equals(current != null ? current.id : null, channelId);
                    Reminder preview = repository.getUiState().pendingPlaybackSelection;
                    boolean isPreviewed = ObjectsUtil.equals(preview != null ? preview.requestedChannel.id : null, channelId);
                    if (isCurrent) {
                        // Moves the updated id to the front of the recent list and removes other
                        // copies of it. For example, recents [b, a, c] with updated id a become
                        // [a] plus [b, c], that is [a, b, c].
                        List recent = CollectionsKt.listOf(updatedId);
                        Iterable recentIds = repository.getUiState().recentChannels;
                        ArrayList otherIds = new ArrayList<>();
                        for (Object item : recentIds) {
                            if (!ObjectsUtil.equals((String) item, updatedId)) {
                                otherIds.add(item);
                            }
                        }
                        repository.setRecentChannelIds(ListUtils.plusAll(recent, otherIds));
                        repository.setLastChannel(ChannelMappers.toSummary(updated));
                        repository.setLastSourceId(sourceId);
                    }
                    PlaybackState prefs = repository.playbackState;
                    // This copy carries the new selections and, when isCurrent is true, the
                    // repository's last-played value. withSelection is also the state handed to
                    // the persister below.
                    PlaybackState withSelection = PlaybackState.copy$default(prefs, null, null, isCurrent ? repository.getLastPlayed() : prefs.lastPlayed, null, false, false, false, false, false,
                            null, null, null, null, null, null, newSelections, null, null, null, false, null, null,
                            0L, null, false, null, false, null, null, 536838139);
                    // Snapshots are rebuilt for every channel of this source, not only the
                    // switched one.
                    ArrayList snapshots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(replaced, 10));
                    int size = replaced.size();
                    int i = 0;
                    while (i < size) {
                        Object item = replaced.get(i);
                        i++;
                        snapshots.add(ChannelMappers.toStored((PlaylistChannel) item));
                    }
                    Map snapshotsBySource = withSelection.playlistCacheBySourceId;
                    snapshotsBySource.getClass();
                    Map newSnapshots;
                    if (snapshotsBySource.isEmpty()) {
                        newSnapshots = Collections.singletonMap(sourceId, snapshots);
                        newSnapshots.getClass();
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(snapshotsBySource);
                        copy.put(sourceId, snapshots);
                        newSnapshots = copy;
                    }
                    // The second copy, made from withSelection, replaces this source's cached
                    // snapshots. The persister is given withSelection, which does not include this
                    // snapshot change.
                    repository.playbackState = PlaybackState.copy$default(withSelection, null, null, null, null, false, false, false, false, false, null, null,
                            null, newSnapshots, null, null, null, null, null, null, false, null, null, 0L, null,
                            false, null, false, null, null, 536866815);
                    SwitchPersister persister = repository.switchPersister;
                    SwitchSnapshot snapshot = new SwitchSnapshot(sourceId, channel, variant, variantIndex, selection, snapshots, withSelection, null);
                    persister.getClass();
                    // Each persist request takes the next value of the atomic generation counter
                    // and passes it to the task with the snapshot.
                    long generation = persister.generation.incrementAndGet();
                    CoroutineBuildersKt.launch(persister.scope, null, new PersistTask(persister, snapshot, generation, null, 1), 3);
                    // With autoPlay off, shouldPlay is always false, and the branches after saving
                    // the selection handle playback instead.
                    boolean shouldPlay = repository.autoPlay && (isCurrent || isPreviewed);
                    if (shouldPlay) {
                        repository.playChannel(updated, true);
                    }
                    String lastSourceId = repository.getUiState().selectedSourceId;
                    String lastGroupId = repository.getUiState().selectedGroup;
                    PlaylistChannel active = repository.getUiState().selectedChannel;
                    if (active != null) {
                        String activeId = active.id;
                        if (activeId != null) {
                            // The saved channel id is the currently selected channel's id when one
                            // is selected; otherwise it is the switched channel's id from before
                            // the switch.
                            channelId = activeId;
                        }
                    }
                    ChannelRepository.saveSelection$default(repository, lastSourceId, lastGroupId, channelId, repository.getUiState().selectedRailDestination, 16);
                    // Without autoplay, a current channel first gets previousChannel passed into a
                    // copy of the UI state and is then played, while a previewed channel is played
                    // directly. So the updated channel is played whenever it is current or
                    // previewed, with or without autoplay.
                    if (!shouldPlay && isCurrent) {
                        repository.setUiState(LiveTvUiState.copy(repository.getUiState(), false, false, null, null, null, null, null, null, null, false,
                                false, false, false, false, null, null, null, false, null, null, null, previousChannel,
                                null, null, null, null, null, null, null, null, false, null, null, 0L, null,
                                false, null, false, false, null, null, null, null, false, false, null,
                                false, false, false, false, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null,
                                null, false, null, null, false, null, null, -2097153, -1, 8191));
                        repository.playChannel(updated, true);
                    } else if (!shouldPlay && isPreviewed) {
                        repository.playChannel(updated, true);
                    }
                }
            }
        }
        // Runs on every path, including when the channel or the variant was not found.
        livePlaybackController.applyCurrentState();
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onSubtitleTracksChanged(LivePlaybackController livePlaybackController, SubtitleState subtitlesTracks) {
        subtitlesTracks.getClass();
        // Mirrors the audio handler: audio availability comes from the player layer, and subtitle
        // availability comes from the event.
        livePlaybackController.host.setTrackAvailability(livePlaybackController.screen.getPlayerLayer().getHasMultipleAudioTracks(), !subtitlesTracks.tracks.isEmpty());
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onAudioTrackSelected(LivePlaybackController livePlaybackController, AudioTrackEntry match) {
        match.getClass();
        PlaybackLayout playerLayer = livePlaybackController.screen.getPlayerLayer();
        playerLayer.getClass();
        // Without an active channel nothing is stored, but applyCurrentState still runs.
        PlaylistChannel playlistChannel = playerLayer.activeSlot.channel;
        if (playlistChannel != null) {
            Object found = null;
            Iterator it = playerLayer.activeSlot.audioState.tracks.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                // The track is looked up by signature in the active slot's current list, so an
                // entry that no longer matches any track there is ignored.
                if (((AudioTrackEntry) candidate).signature.equals(match.signature)) {
                    found = candidate;
                    break;
                }
            }
            AudioTrackEntry audioTrack2 = (AudioTrackEntry) found;
            if (audioTrack2 != null) {
                String str = playlistChannel.playlistSourceId;
                // Selections are keyed by playlist source and stream url, so channels without a
                // source id are skipped.
                if (str != null) {
                    String streamUrl = playlistChannel.streamUrl;
                    streamUrl.getClass();
                    PlaybackAudioTrackSignature playbackAudioTrackSignature = audioTrack2.signature;
                    AudioTrackSelection audioTrackSelection = new AudioTrackSelection(str, streamUrl, playbackAudioTrackSignature.language, playbackAudioTrackSignature.label, playbackAudioTrackSignature.roleFlags, playbackAudioTrackSignature.channelCount, playbackAudioTrackSignature.sampleMimeType);
                    // The layer stores the selection first, and the optional listener is told
                    // afterwards.
                    playerLayer.setAudioTrackSelection(audioTrackSelection);
                    ActionCallback actionCallback = playerLayer.audioSelectionListener;
                    if (actionCallback != null) {
                        actionCallback.invoke(audioTrackSelection);
                    }
                }
            }
        }
        livePlaybackController.applyCurrentState();
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onSubtitleTrackSelected(LivePlaybackController livePlaybackController, PlaybackSubtitleTrack match) {
        match.getClass();
        PlaybackLayout playerLayer = livePlaybackController.screen.getPlayerLayer();
        playerLayer.getClass();
        PlaylistChannel playlistChannel = playerLayer.activeSlot.channel;
        if (playlistChannel != null) {
            Object found = null;
            Iterator it = playerLayer.activeSlot.subtitleState.tracks.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                if (((PlaybackSubtitleTrack) candidate).signature.equals(match.signature)) {
                    found = candidate;
                    break;
                }
            }
            PlaybackSubtitleTrack playbackSubtitleTrack = (PlaybackSubtitleTrack) found;
            if (playbackSubtitleTrack != null) {
                String str = playlistChannel.playlistSourceId;
                if (str != null) {
                    String streamUrl = playlistChannel.streamUrl;
                    streamUrl.getClass();
                    TrackSignature playbackSubtitleSignature = playbackSubtitleTrack.signature;
                    // Saved in TRACK mode together with the track id, which the audio selection
                    // does not record.
                    PersistedLineSubtitleSelection persistedLineSubtitleSelection = new PersistedLineSubtitleSelection(str, streamUrl, ProgramMode.TRACK, playbackSubtitleSignature.trackId, playbackSubtitleSignature.language, playbackSubtitleSignature.label, playbackSubtitleSignature.roleFlags, playbackSubtitleSignature.sampleMimeType);
                    playerLayer.setSubtitleTrackSelection(persistedLineSubtitleSelection);
                    ActionCallback actionCallback = playerLayer.subtitleSelectionListener;
                    if (actionCallback != null) {
                        actionCallback.invoke(persistedLineSubtitleSelection);
                    }
                }
            }
        }
        livePlaybackController.applyCurrentState();
        return UnitValue.INSTANCE;
    }

    // Updates the stored progress state and the tracking sessions for a new seek position.
    private static final UnitValue onSeekableRangeChanged(LivePlaybackController livePlaybackController, SeekRequest request) {
        request.getClass();
        ChannelRepository repository = livePlaybackController.host;
        PlaylistChannel channel = request.channel;
        long position = request.position;
        Long sequence = request.sequence;
        repository.getClass();
        channel.getClass();
        ProgressStateHolder progress = repository.progressState;
        SourceKey progressChannel = ChannelMappers.toKey(channel);
        progress.getClass();
        ProgressState state = (ProgressState) progress.state;
        // Progress is updated only for the same channel, and, when the request carries a sequence,
        // only for the same sequence. A null sequence matches any.
        if (ObjectsUtil.equals(state.channel(), progressChannel) && (sequence == null || ObjectsUtil.equals(state.sequence(), sequence))) {
            // Each state kind is rebuilt with the new position and its other fields unchanged,
            // then passed to update together with its phase. The idle state is left as it is.
            if (state instanceof ActiveProgress) {
                ActiveProgress activeProgress = (ActiveProgress) state;
                Long newPosition = position;
                SourceKey stateChannel = activeProgress.channel;
                Long stateSequence = activeProgress.sequence;
                progress.update(new ActiveProgress(stateChannel, stateSequence, newPosition), SetsKt.setOf(ProgressPhase.ACTIVE));
            } else if (state instanceof PendingProgressState) {
                PendingProgressState pendingProgress = (PendingProgressState) state;
                Long newPosition = position;
                SourceKey stateChannel = pendingProgress.channel;
                long requestedAt = pendingProgress.requestedAt;
                ProgressState previous = pendingProgress.previous;
                progress.update(new PendingProgressState(stateChannel, requestedAt, newPosition, previous), SetsKt.setOf(ProgressPhase.PENDING));
            } else if (state instanceof CatchupProgress) {
                CatchupProgress catchupProgress = (CatchupProgress) state;
                Long newPosition = position;
                SourceKey stateChannel = catchupProgress.channel;
                Long stateSequence = catchupProgress.sequence;
                progress.update(new CatchupProgress(stateChannel, stateSequence, newPosition), SetsKt.setOf(ProgressPhase.CATCHUP));
            } else if (!state.equals(IdleProgress.INSTANCE)) {
                // Any other state kind goes to noWhenBranchMatched. If that returns, the handler
                // returns null without touching the tracker.
                Assertions.noWhenBranchMatched();
                return null;
            }
        }
        SessionTracker tracker = repository.sessionTracker;
        tracker.getClass();
        SourceKey key = ChannelMappers.toKey(channel);
        ArrayList started = new ArrayList<>();
        // Sessions are only collected while the tracker lock is held. They are published after the
        // lock is released.
        synchronized (tracker.lock) {
            // With a sequence, only a catch-up anchor with the same key and sequence is touched.
            // It takes this position only if it has none yet, or already holds this one.
            if (sequence != null) {
                PositionAnchor anchor = tracker.catchupAnchor;
                if (anchor != null && ObjectsUtil.equals(anchor.key, key) && ObjectsUtil.equals(anchor.sequence, sequence)) {
                    Long anchorPosition = anchor.position;
                    if (anchorPosition == null || anchorPosition.longValue() == position) {
                        anchor.position = position;
                    }
                }
            } else {
                PositionAnchor anchor = tracker.liveAnchor;
                // The first live position starts a session for the channel and anchors it at this
                // position.
                if (anchor == null) {
                    TrackingSession session = tracker.createSession(channel, null, null, channel);
                    tracker.liveAnchor = new PositionAnchor(key, null, position);
                    tracker.currentSession = session;
                    if (session != null) {
                        started.add(session);
                    }
                } else if (ObjectsUtil.equals(anchor.key, key) && anchor.sequence == null) {
                    Long anchorPosition = anchor.position;
                    if (anchorPosition == null) {
                        anchor.position = position;
                    } else if (anchorPosition.longValue() != position) {
                        TrackingSession current = tracker.currentSession;
                        boolean linked = tracker.isLinked(current, null);
                        TrackingSession linkedSession = tracker.linkedSession;
                        if (linkedSession != null && linked) {
                            ContentId currentContentId;
                            ContentRef content;
                            if (current != null && (content = current.content) != null) {
                                currentContentId = content.id;
                            } else {
                                currentContentId = null;
                            }
                            // The linked session is carried over only when it has the same content
                            // id as the current session.
                            if (!ObjectsUtil.equals(currentContentId, linkedSession.content.id)) {
                                linkedSession = null;
                            }
                        } else {
                            linkedSession = null;
                        }
                        if (linkedSession != null) {
                            SessionTracker.close(linkedSession);
                        }
                        SessionTracker.close(current);
                        anchor.position = position;
                        TrackingSession restarted = null;
                        if (current != null) {
                            // The counter is incremented before use, so each restarted session
                            // gets a larger id than any issued before.
                            long id = tracker.sessionCounter += 1L;
                            restarted = new TrackingSession(id, current.content, null, current.origin, false, null, 0L, 131040);
                        }
                        tracker.currentSession = restarted;
                        if (restarted != null) {
                            started.add(restarted);
                        }
                        if (linkedSession != null) {
                            long id = tracker.sessionCounter += 1L;
                            started.add(tracker.linkedSession = new TrackingSession(id, linkedSession.content, linkedSession.program, linkedSession.origin, linkedSession.live, linkedSession.extra, linkedSession.startMs, 130272));
                        }
                    }
                }
            }
        }
        // Publishing happens in start order: first the current session, then the linked one.
        int size = started.size();
        int i = 0;
        while (i < size) {
            Object item = started.get(i);
            i++;
            tracker.publish((TrackingSession) item);
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onPlaybackEvent(LivePlaybackController livePlaybackController, ChannelPlaybackEvent event) {
        event.getClass();
        livePlaybackController.host.onChannelChanged(event.position, event.timeline, event.channel);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onFlavorChanged(LivePlaybackController livePlaybackController, String previousFlavor) {
        previousFlavor.getClass();
        // Only stores the name; nothing is refreshed here.
        livePlaybackController.flavorName = previousFlavor;
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onSeekRequested(LivePlaybackController livePlaybackController, Long position) {
        position.getClass();
        // The boolean argument is always true on this path.
        livePlaybackController.host.seekTo(position, true);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onUiStateChanged(LivePlaybackController livePlaybackController, LiveTvUiState state) {
        state.getClass();
        // On the main thread the state is applied at once. From other threads a HostRunnable is
        // posted instead, and the state object is not passed to it.
        if (ObjectsUtil.equals(Looper.myLooper(), Looper.getMainLooper())) {
            livePlaybackController.onPlaybackStateChanged(state);
        } else {
            livePlaybackController.screen.post(new HostRunnable(livePlaybackController, 3));
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onRefreshSignal(LivePlaybackController livePlaybackController, Boolean flag) {
        flag.getClass();
        // The flag's value is not read; any signal posts a HostRunnable with code 4.
        livePlaybackController.screen.post(new HostRunnable(livePlaybackController, 4));
        return UnitValue.INSTANCE;
    }
}
