/*
 * Runs one of many small UI and service actions against the receiver held by BoundCallable,
 * choosing it by the taskId fixed at construction. runAction casts that receiver to whatever type
 * its branch needs, so a task must be built with a matching receiver or the cast fails. The
 * branches update ChannelRepository overlay and settings state, and drive MainActivity's file
 * picker, web QR page and consent flow. Others collapse or close the LivePlaybackController menu,
 * pause or stop PlaybackLayout slots, assemble MediaInfoData for a PlaybackInfoProvider, or shut
 * down a SyncService. Any throwable is passed on unchecked through sneakyThrow.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.nb9.xptv.MainActivity;

/**
 * Implements Action by switching on taskId; runAction reads none of the callable details passed to
 * the superclass except the receiver.
 */
public final class StateActionTask extends BoundCallable implements Action {
    /**
     * Values 0 through 21 select their own branch; any other value falls to the default, which
     * returns the current consent state.
     */
    public final int taskId;

    /**
     * Forwards the first seven arguments to BoundCallable unchanged and keeps only taskId.
     */
    public StateActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int taskId) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.taskId = taskId;
    }

    /**
     * Most branches return UnitValue.INSTANCE. Branches 0, 1, 3 and 17 and the default return a
     * computed value, and branches 6, 14 and 17 can return null.
     */
    @Override
    public final Object runAction() {
        // Wrapping every branch lets checked exceptions, such as the one Closeable.close may throw
        // in branch 21, leave a method that declares none.
        try {
            int taskId = this.taskId;
            Long savedPosition = null;
            OverlayState changedOverlay = null;
            // result starts as null, so any branch that returns it without assigning it returns
            // null.
            Object result = null;
            UnitValue unit = UnitValue.INSTANCE;
            Object target = this.receiver;
            switch (taskId) {
                case 0:
                    {
                        ResultFactory.checkMode(1);
                        return new ResultValue();
                    }
                // Branches 1 and 3 both return whatever handleBack produces.
                case 1:
                    return ((ChannelRepository) target).handleBack();
                case 2:
                    {
                        ChannelRepository repository = (ChannelRepository) target;
                        // Nothing changes unless the playback overlay is visible; a hidden overlay
                        // returns unit without writing the UI state.
                        OverlayState overlay = repository.getUiState().playbackOverlayState;
                        boolean visible = overlay.visible;
                        if (visible) {
                            PlaylistChannel channel = repository.currentChannel();
                            List entries;
                            if (channel != null) {
                                entries = channel.programmes;
                            } else {
                                entries = null;
                            }
                            // A missing channel, or one with no programme list, falls back to the
                            // empty list, so filtering and the snapshot always receive a list.
                            List allEntries = entries == null ? EmptyList.INSTANCE : entries;
                            List filteredEntries = repository.filterEntries(allEntries);
                            LiveTvUiState uiState = repository.getUiState();
                            SnapshotHolder snapshot = ChannelRepository.buildSnapshot(repository, allEntries,
                                    filteredEntries, false, false, 28);
                            PlaybackTimelineState timeline = snapshot.timeline;
                            OverlayAction action = overlay.action;
                            OverlayMode mode = overlay.mode;
                            if (visible) {
                                boolean empty = snapshot.items.isEmpty();
                                OverlayMode actions = OverlayMode.ACTIONS;
                                OverlayMode nextMode = OverlayMode.TIME_AXIS;
                                // The overlay changes mode only when it is on TIME_AXIS and the
                                // timeline has no current entry. It then moves to PROGRAMME_LIST
                                // if the snapshot has items, and to ACTIONS otherwise; in every
                                // other case it keeps its mode. Example: TIME_AXIS with no current
                                // entry and no items gives ACTIONS.
                                if (mode == nextMode && TimelineUtils.findCurrent(timeline) == null) {
                                    if (!empty) {
                                        nextMode = OverlayMode.PROGRAMME_LIST;
                                    } else if (TimelineUtils.findCurrent(timeline) == null) {
                                        nextMode = actions;
                                    }
                                } else {
                                    nextMode = mode;
                                }
                                // The action is recomputed from the snapshot's focus fields only
                                // when moving into ACTIONS from another mode; staying in ACTIONS
                                // or any other mode keeps the old action. The selection is the old
                                // one merged with the snapshot's, and the position comes from the
                                // timeline.
                                OverlayState updated = OverlayState.copy(overlay, nextMode, null,
                                        nextMode == actions && mode != actions
                                                ? Bits.resolveAction(action, snapshot.focusChannel,
                                                        snapshot.focusProgramme, snapshot.focusStart, timeline,
                                                        snapshot.focusFlags)
                                                : action,
                                        timeline, Bits.mergeSelection(overlay.selection, snapshot.selection),
                                        snapshot.selection, timeline.currentPositionMs, null, 533);
                                // overlay is replaced only when the copy differs, so an equal
                                // result keeps the existing instance.
                                if (!updated.equals(overlay)) {
                                    changedOverlay = updated;
                                    result = changedOverlay;
                                }
                                if (result != null) {
                                    overlay = changedOverlay;
                                }
                            }
                            // The UI state is written back on every visible call, holding either
                            // the new overlay copy or the original.
                            repository.setUiState(LiveTvUiState.copy(uiState, false, false, null, null, null, null,
                                    null, null, null, false, false,
                                    false, false, false, null, null, null, false, null, null, null, null, null, null,
                                    null, null, null, null, null, null, false, null, null, 0L, null, false, null, false,
                                    false, null, null, null, null, false, false, null, false, false, false, false, null,
                                    null, null, null, null, null, null, null, null, overlay, null, null, null, null,
                                    null, null, null, null, null, null, null, false, null, null, false, null, null, -1,
                                    -134217729, 8191));
                        }
                        return unit;
                    }
                case 3:
                    return ((ChannelRepository) target).handleBack();
                case 4:
                    {
                        MainActivity activity = (MainActivity) target;
                        ChannelRepository repository = activity.stateHolder;
                        // The picker opens only when stateHolder exists and no local playlist
                        // import is running; otherwise the branch does nothing.
                        if (repository != null && !repository.getUiState().isLocalPlaylistFileImporting) {
                            ActivityLauncher launcher = activity.localSourcePlaylistLauncher;
                            String[] mimeTypes = MainActivity.mimeTypes;
                            ResultContract contract = launcher.contract;
                            ResultRegistry registry = launcher.registry;
                            HashMap requestCodes = registry.keyToRequestCode;
                            String key = launcher.key;
                            // The launcher's key must already map to a request code; an
                            // unregistered key throws IllegalStateException before anything is
                            // recorded.
                            Integer requestCode = (Integer) requestCodes.get(key);
                            if (requestCode == null) {
                                String message = "Attempting to launch an unregistered ActivityResultLauncher with contract "
                                        + contract + " and input " + mimeTypes
                                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                                throw new IllegalStateException(message);
                            }
                            // The key is marked as launched before onLaunch and removed again if
                            // onLaunch throws, so a failed launch does not leave it marked.
                            registry.launchedKeys.add(key);
                            try {
                                registry.onLaunch(requestCode, contract, mimeTypes);
                            } catch (Exception e) {
                                registry.launchedKeys.remove(key);
                                throw e;
                            }
                        }
                        return unit;
                    }
                case 5:
                    {
                        MainActivity activity = (MainActivity) target;
                        // Dialogs are dismissed first, then a missing stateHolder aborts through
                        // throwUninitialized; throw null runs only if that call returns.
                        activity.dismissDialogs();
                        ChannelRepository repository = activity.stateHolder;
                        if (repository == null) {
                            ObjectsUtil.throwUninitialized("stateHolder");
                            throw null;
                        }
                        // Overlays are closed before uiState is read, so the value read reflects
                        // whatever closeOverlays stored.
                        repository.closeOverlays();
                        LiveTvUiState uiState = repository.getUiState();
                        SettingsNavigationState navigation = repository.getSettingsNavigation();
                        // The settings page opens on SOURCE_WEB_QR within SOURCE_MANAGEMENT, for
                        // the source that pickSourceId chooses from the selected id and the source
                        // list, with focus on the menu sheet.
                        String sourceLabel = ChannelRepository.pickSourceId(repository.getUiState().selectedSourceId,
                                repository.getSources());
                        SourceActionSheetState focus = SourceActionSheetState.MENU;
                        SettingsNavigationState updated = SettingsNavigationState.copy(navigation, true,
                                SettingKey.SOURCE_WEB_QR, SectionKind.SOURCE_MANAGEMENT, sourceLabel, null, null, null,
                                focus, 112);
                        // The navigation is applied through applySettings, and the result is
                        // copied with the rail destination set to SETTINGS. This state is stored
                        // before showLocalSourceWebQr runs.
                        repository.setUiState(LiveTvUiState.copy(
                                ChannelRepository.applySettings(uiState, new SettingsNavigationResult(updated, 6)),
                                false, false, null, RailDestination.SETTINGS, null, null, null,
                                null, null, false, false, false, false, false, null, null, null, false, null, null,
                                null, null, null, null, null, null, null, null, null, null, false, null, null, 0L, null,
                                false, null, false, false, null, null, null, null, false, false, null, false, false,
                                false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, null, null, false, null,
                                null, -9, -1, 4095));
                        // The page's web server starts as the page opens.
                        activity.showLocalSourceWebQr();
                        return unit;
                    }
                case 6:
                    {
                        MainActivity activity = (MainActivity) target;
                        StreamSourceManager server = activity.localSourceWebServer;
                        if (server != null) {
                            // The status returned by startServer is passed to the controller's web
                            // QR display; activeController must be set, or the branch aborts after
                            // the server has started.
                            ServerStatus address = server.startServer(true);
                            LivePlaybackController controller = activity.activeController;
                            if (controller == null) {
                                ObjectsUtil.throwUninitialized("activeController");
                                throw null;
                            }
                            controller.showWebQrState(address);
                            result = unit;
                        } else {
                            // With no server, Checks.fail is called; if it returns, result is
                            // still null and null is returned.
                            Checks.fail("Required value was null.");
                        }
                        return result;
                    }
                case 7:
                    {
                        MainActivity activity = (MainActivity) target;
                        activity.stopLocalSourceWebQr();
                        return unit;
                    }
                case 8:
                    {
                        MainActivity activity = (MainActivity) target;
                        // Consent that is already GRANTED is stored straight into the repository,
                        // which then requires stateHolder; any other state opens the consent
                        // dialog instead.
                        ConsentState state = ConsentManager.currentState();
                        ConsentState granted = ConsentState.GRANTED;
                        if (state == granted) {
                            ChannelRepository repository = activity.stateHolder;
                            if (repository == null) {
                                ObjectsUtil.throwUninitialized("stateHolder");
                                throw null;
                            }
                            repository.setDiagnosticsConsent(granted);
                        } else {
                            activity.showDiagnosticsConsentDialog(null);
                        }
                        return unit;
                    }
                case 9:
                    ((CallbackHolder) target).fire();
                    return unit;
                case 10:
                    {
                        LivePlaybackController controller = (LivePlaybackController) target;
                        FocusRequest menu = controller.menuModel;
                        // Collapses a visible menu to RAIL mode and reapplies state only when it
                        // is not already RAIL, so a second call changes nothing.
                        if (menu.visible) {
                            PanelMode current = menu.mode;
                            PanelMode rail = PanelMode.RAIL;
                            if (current != rail) {
                                controller.menuModel = FocusRequest.copy(menu, false, rail, null, null, null, null,
                                        null, null, null, null, null, null, 4093);
                                controller.applyCurrentState();
                            }
                        }
                        return unit;
                    }
                case 11:
                    {
                        LivePlaybackController controller = (LivePlaybackController) target;
                        // Unlike branch 10, the mode is not checked: a visible menu with rail
                        // auto-collapse enabled is set to RAIL and reapplied even when it is
                        // already RAIL.
                        if (controller.menuModel.visible && controller.host.getUiState().railAutoCollapseEnabled) {
                            controller.menuModel = FocusRequest.copy(controller.menuModel, false, PanelMode.RAIL, null,
                                    null, null, null, null, null, null, null, null, null, 4093);
                            controller.applyCurrentState();
                        }
                        return unit;
                    }
                case 12:
                    ((LivePlaybackController) target).closeMenu();
                    return unit;
                case 13:
                    ((LivePlaybackController) target).closeAndStopPlayback();
                    return unit;
                case 14:
                    {
                        PlaybackLayout layout = (PlaybackLayout) target;
                        // Each slot is handled by its state ordinal. Ordinal 0 is skipped and 2 is
                        // stopped. Ordinal 1 is stopped when the layout has neither a
                        // playbackState nor a primarySlot, and is paused otherwise. Ordinal 3 is
                        // paused or stopped as below.
                        for (PlayerSlot slot : (List<PlayerSlot>) layout.slots) {
                            int ordinal = slot.state.ordinal();
                            if (ordinal == 0) {
                                continue;
                            }
                            if (ordinal == 1) {
                                if (layout.playbackState == null && layout.primarySlot == null) {
                                    slot.stop();
                                    continue;
                                }
                                PlayerBridge player = slot.engine;
                                // A slot without an engine is left as it is rather than stopped.
                                if (player != null) {
                                    player.pause();
                                }
                                continue;
                            }
                            if (ordinal == 2) {
                                slot.stop();
                                continue;
                            }
                            // Ordinals above 3 reach Assertions.fail. If that returns, null is
                            // returned and later slots are not handled.
                            if (ordinal != 3) {
                                Assertions.fail();
                                return result;
                            }
                            // An ordinal-3 slot is paused only when isPlayable is false and it is
                            // both prepared and has rendered a first frame; any other combination
                            // stops it.
                            boolean visible = slot.prepared;
                            boolean resumable = slot.firstFrameRendered;
                            if (!PlaybackLayout.isPlayable(slot) && visible && resumable) {
                                PlayerBridge player = slot.engine;
                                if (player != null) {
                                    player.pause();
                                }
                                continue;
                            }
                            slot.stop();
                        }
                        result = unit;
                        return result;
                    }
                case 15:
                    ((PlaybackLayout) target).resetAll();
                    return unit;
                case 16:
                    ((LivePlaybackController) target).openMenu();
                    return unit;
                case 17:
                    {
                        PlaybackInfoProvider provider = (PlaybackInfoProvider) target;
                        PlaybackLayout layout = provider.layout;
                        // The primary slot is preferred, and activeSlot is used only when there is
                        // none.
                        PlayerSlot slot = layout.primarySlot;
                        if (slot == null) {
                            slot = layout.activeSlot;
                        }
                        ResolvedSource resolved = slot.resolved;
                        ResolvedMedia stream;
                        MediaInfoData info;
                        // No resolved lines, or none in use, gives null info, and the method
                        // returns null.
                        if (resolved != null && (stream = resolved.media()) != null) {
                            ProgressSource tracks = slot.progress;
                            PlaybackStatus status = slot.playbackStatus;
                            PlaylistChannel channel = slot.channel;
                            String channelName;
                            if (channel != null) {
                                channelName = channel.name;
                            } else {
                                channelName = null;
                            }
                            // A missing channel or name becomes "", so the info always gets a
                            // name.
                            String name = channelName == null ? "" : channelName;
                            ContainerType kind = stream.containerType;
                            // Only the VLC player backend maps to PlaybackBackend.VLC; every other
                            // backend is reported as MEDIA3.
                            PlaybackBackend protocol = stream.backend == PlayerBackend.VLC ? PlaybackBackend.VLC
                                    : PlaybackBackend.MEDIA3;
                            String url = stream.url;
                            PlayerBridge sizePlayer = slot.engine;
                            VideoSize size = sizePlayer != null ? sizePlayer.videoSize() : null;
                            ProgramFilter dimensions;
                            if (size != null) {
                                int width = size.width;
                                int height = size.height;
                                // Dimensions exist only when the slot has an engine that reports a
                                // video size.
                                dimensions = new ProgramFilter(width, height);
                            } else {
                                dimensions = null;
                            }
                            MediaDetailsRecord videoTrack;
                            // The video track comes from the progress source and falls back to
                            // streamInfo when progress or its video entry is missing; audio has no
                            // fallback and may be null.
                            if (tracks == null || (videoTrack = tracks.video) == null) {
                                videoTrack = slot.streamInfo;
                            }
                            MediaDetailsRecord audioTrack = tracks != null ? tracks.audio : null;
                            String decoderName = status.decoderName;
                            String label = slot.state.name();
                            boolean live = slot.isPlaying;
                            PlayerBridge positionPlayer = slot.engine;
                            long position;
                            // A missing engine or a negative position reports 0.
                            if (positionPlayer == null || (position = positionPlayer.position()) < 0L) {
                                position = 0L;
                            }
                            long lastBuffered = slot.bufferedPosition;
                            PlayerBridge bufferPlayer = slot.engine;
                            long buffered;
                            if (bufferPlayer != null) {
                                buffered = bufferPlayer.getBufferedPosition();
                            } else {
                                buffered = 0L;
                            }
                            // Keeps the further of the stored and live buffered positions. For
                            // example, stored 120000 and a player reporting 0 gives 120000.
                            long maxBuffered = Math.max(lastBuffered, buffered);
                            Long currentBitrate = status.bitrate;
                            StatsRecord diagnostics = slot.playbackStats;
                            info = new MediaInfoData(name, kind, protocol, url, dimensions, videoTrack, audioTrack,
                                    decoderName, label, live, position, maxBuffered, currentBitrate, null, diagnostics);
                        } else {
                            info = null;
                        }
                        if (info != null) {
                            LiveTvUiState uiState = provider.uiState;
                            // Without a UI state, the info is returned as built, with no latency.
                            if (uiState == null) {
                                result = info;
                            } else {
                                // The selected channel is looked up among the UI state's channels;
                                // if none matches, the latency stays null but a copy is still
                                // returned.
                                PlaylistChannel current = Bits.findChannel(uiState.channels, uiState.selectedChannel);
                                if (current != null) {
                                    Map sourceStates = uiState.sourceRuntimeStateById;
                                    String key = current.playlistSourceId;
                                    // Runtime state is keyed by the playlist source, falling back
                                    // to the channel id. When neither is set, or nothing is
                                    // stored, the latency stays null.
                                    if (key != null || (key = current.id) != null) {
                                        PersistedSourceRuntimeState state =
                                                (PersistedSourceRuntimeState) sourceStates.get(key);
                                        if (state != null) {
                                            savedPosition = state.averageLatencyMs;
                                            result = savedPosition;
                                        }
                                    }
                                }
                                // This is always a copy of info with the source's latency filled
                                // in, or null when no stored state was found.
                                result = new MediaInfoData(info.channelName, info.sourceType, info.backend,
                                        info.variantName, info.videoSize, info.videoFormat, info.audioFormat,
                                        info.decoderName, info.playbackState, info.isPlaying, info.positionMs,
                                        info.bufferedPositionMs, info.networkBitrate, savedPosition, info.stats);
                            }
                        }
                        return result;
                    }
                // Branch 18 runs the receiver as a Runnable, and branches 19 and 20 both
                // invalidate a StateHolder.
                case 18:
                    ((Runnable) target).run();
                    return unit;
                case 19:
                    ((StateHolder) target).invalidate();
                    return unit;
                case 20:
                    ((StateHolder) target).invalidate();
                    return unit;
                case 21:
                    {
                        SyncService service = (SyncService) target;
                        CoroutineScope scope = service.coroutineScope;
                        if (scope == null) {
                            ObjectsUtil.throwUninitialized("coroutineScope");
                            throw null;
                        }
                        // The scope is cancelled first, then the sessions, then the connection
                        // pool, and the database last. scope and connectionManager must both be
                        // set, or the branch aborts partway; a missing connectionManager, for
                        // example, leaves the scope cancelled and the sessions closed.
                        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
                        service.closeSessions();
                        ConnectionManager manager = service.connectionManager;
                        if (manager == null) {
                            ObjectsUtil.throwUninitialized("connectionManager");
                            throw null;
                        }
                        ((ConnectionPool) manager.pool).close();
                        Closeable database = (SqliteHelper) manager.database;
                        // A null database is skipped, so the branch still finishes after closing
                        // the pool.
                        if (database != null) {
                            database.close();
                        }
                        return unit;
                    }
                default:
                    // Any taskId outside 0 through 21 returns the current consent state rather
                    // than unit.
                    return ConsentManager.currentState();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached and the original
            // throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so no ClassCastException occurs and the throwable
        // keeps its own type.
        throw (T) thrown;
    }
}
