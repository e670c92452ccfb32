/*
 * Packs many small callbacks into one ActionCallback: the constructor captures a target and an
 * argument, and invoke casts them and its input to the types the branch chosen by actionId
 * expects. Branches cover cancelling a pending switch, removing observers, inserting or renaming a
 * source in a list and dispatching the resulting UI state, clearing a finished source operation,
 * filtering channels, writing one record through a connection, and routing subtitle, variant and
 * audio selections to the overlay view's listeners. Ids 0 through 13 each have a branch and any
 * other value falls to the audio-track branch. Passing objects that do not match the id throws
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlayerActionHandler implements ActionCallback {
    /**
     * Selects the branch in invoke; target and argument must match the types that branch casts to.
     */
    public final int actionId;
    public final Object argument;
    public final Object target;

    public PlayerActionHandler(Object target, int actionId, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        Object argument = this.argument;
        Object target = this.target;
        Object match = null;
        // match is shared by cases 1 and 4 and stays null when no element has the wanted id.
        switch (this.actionId) {
            case 0: {
                HandlerHost host = (HandlerHost) target;
                SwitchRunnable cmd = (SwitchRunnable) argument;
                Throwable cause = (Throwable) input;
                // Cancels the pending switch on the host's handler; the Throwable is only cast and
                // never read, so a null input works too.
                host.handler.removeCallbacks(cmd);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ChannelRepository repository = (ChannelRepository) target;
                PlaylistSource source = (PlaylistSource) argument;
                List existingSources = (List) input;
                // Finds the first existing source with the same id, or leaves match null so
                // upsertSource sees no earlier version.
                for (Object element : existingSources) {
                    if (ObjectsUtil.equal(((PlaylistSource) element).id, source.id)) {
                        match = element;
                        break;
                    }
                }
                PlaylistSource savedSource = repository.upsertSource((PlaylistSource) match, source);
                ArrayList remaining = new ArrayList();
                // Drops every entry with the saved source's id and appends the saved source last,
                // so an updated source moves to the end; for example updating B in [A, B, C]
                // yields [A, C, B'].
                for (Object element : existingSources) {
                    if (!ObjectsUtil.equal(((PlaylistSource) element).id, savedSource.id)) {
                        remaining.add(element);
                    }
                }
                return new SourceListResult(ListUtils.toList(ListUtils.append(remaining, savedSource)), savedSource);
            }
            case 2: {
                ChannelRepository repository = (ChannelRepository) target;
                SourceOverride rollbackPreview = (SourceOverride) argument;
                SourceListResult snapshot = (SourceListResult) input;
                PlaylistSource originalSource = (PlaylistSource) snapshot.source;
                String selectedSourceId = repository.getUiState().settingsSelectedSourceId;
                List sources = snapshot.sources;
                String pickedSourceId = ChannelRepository.pickSourceId(selectedSourceId, sources);
                LiveTvUiState uiState = repository.getUiState();
                boolean hasConfiguredSource = false;
                // True as soon as one source reports configured; an empty list leaves it false.
                if (!sources.isEmpty()) {
                    Iterator iterator = sources.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (((PlaylistSource) iterator.next()).isConfigured()) {
                                hasConfiguredSource = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                String pickSourceId;
                // A non-null rollback source id forces selection of the saved source; otherwise
                // the id chosen by pickSourceId is used, falling back to the saved source when
                // that is null.
                if (rollbackPreview.sourceId != null) {
                    pickSourceId = originalSource.id;
                } else {
                    pickSourceId = pickedSourceId == null ? originalSource.id : pickedSourceId;
                }
                // Rebuilds the UI state with the new source list, the settings rail, the
                // source-management section, the chosen source id and the action sheet set to
                // MENU, then dispatches it with a SourceEffect carrying the saved source.
                repository.dispatch(ChannelRepository.buildState(LiveTvUiState.copy(uiState, hasConfiguredSource, false, snapshot.sources, RailDestination.SETTINGS, null, null, null, null, null, false, false, false, false, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0L, null, false, null, false, false, null, null, null, null, false, false, null, false, false, false, true, SettingKey.HOME, SectionKind.SOURCE_MANAGEMENT, pickSourceId, null, null, null, null, null, SourceActionSheetState.MENU, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, null, -14, -69074945, 4095), new SourceEffect(originalSource)));
                return UnitValue.INSTANCE;
            }
            case 3: {
                ChannelRepository repository = (ChannelRepository) target;
                CallbackHolder observerRef = (CallbackHolder) argument;
                Throwable cause = (Throwable) input;
                // Unregisters the observer once the input arrives; the Throwable is never read.
                repository.observers.remove(observerRef);
                return UnitValue.INSTANCE;
            }
            case 4: {
                String name = (String) target;
                PlaylistSource source = (PlaylistSource) argument;
                List sources = (List) input;
                for (Object element : sources) {
                    if (ObjectsUtil.equal(((PlaylistSource) element).id, source.id)) {
                        match = element;
                        break;
                    }
                }
                PlaylistSource existing = (PlaylistSource) match;
                // An unknown id returns the list unchanged with no source, so callers must handle
                // a null source in the result.
                if (existing == null) {
                    return new SourceListResult(sources, null);
                }
                PlaylistSource renamedSource = PlaylistSource.copyWith(existing, null, name, 32703);
                // Presizes to the list size, or 10 when the input is not a Collection.
                ArrayList updatedSources = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
                // Keeps order and swaps in the renamed copy for every entry whose id matches; for
                // example renaming B in [A, B, C] yields [A, B', C].
                for (Object element : sources) {
                    PlaylistSource item = (PlaylistSource) element;
                    updatedSources.add(ObjectsUtil.equal(item.id, source.id) ? renamedSource : item);
                }
                return new SourceListResult(updatedSources, renamedSource);
            }
            case 5: {
                ChannelRepository repository = (ChannelRepository) target;
                ActionCallback ref = (ActionCallback) argument;
                Throwable cause = (Throwable) input;
                // Same removal as case 3 but for an ActionCallback observer.
                repository.observers.remove(ref);
                return UnitValue.INSTANCE;
            }
            case 6: {
                String operationId = (String) target;
                ChannelRepository repository = (ChannelRepository) argument;
                LiveTvUiState current = (LiveTvUiState) input;
                // Removes the finished operation from the active set without touching other
                // operations.
                LinkedHashSet<String> remainingOperationIds = OrderedSets.minusElement(current.activeSourceOperationIds, operationId);
                String activeImportSourceId = current.activeImportSourceId;
                // Clears the active import only when it is this operation and that source's
                // runtime stage is not PARSING_EPG; a missing runtime state counts as not parsing,
                // so the id is cleared.
                if (ObjectsUtil.equal(activeImportSourceId, operationId)) {
                    PersistedSourceRuntimeState persistedSourceRuntimeState = (PersistedSourceRuntimeState) current.sourceRuntimeStateById.get(operationId);
                    if ((persistedSourceRuntimeState != null ? persistedSourceRuntimeState.importStage : null) != ParseState.PARSING_EPG) {
                        activeImportSourceId = null;
                    }
                }
                return LiveTvUiState.copy(current, false, false, null, null, null, null, null, null, null, false, false, false, false, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0L, null, false, null, false, false, null, null, null, null, false, false, null, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, remainingOperationIds, null, null, null, null, null, false, null, null, false, activeImportSourceId, null, -1, -1, 6141);
            }
            case 7: {
                Set<ChannelEntry> hiddenChannelEntries = (Set) target;
                PlaylistSource source = (PlaylistSource) argument;
                PlaylistChannel channel = (PlaylistChannel) input;
                // Selects channels that have no programmes and whose (source id, channel id) pair
                // is not in the hidden set.
                return Boolean.valueOf(channel.programmes.isEmpty() && !hiddenChannelEntries.contains(new ChannelEntry(source.id, channel.id)));
            }
            case 8: {
                // Cases 8 through 11 share one shape: the captured record is inserted into its
                // table through the connection given as input.
                CoroutineDispatchers tx = (CoroutineDispatchers) target;
                ChannelDto dto = (ChannelDto) argument;
                SqliteConnection connection = (SqliteConnection) input;
                tx.channelTable.insert(connection, dto);
                return UnitValue.INSTANCE;
            }
            case 9: {
                CoroutineDispatchers tx = (CoroutineDispatchers) target;
                ChannelRecord record = (ChannelRecord) argument;
                SqliteConnection connection = (SqliteConnection) input;
                tx.recordTable.insert(connection, record);
                return UnitValue.INSTANCE;
            }
            case 10: {
                CoroutineDispatchers tx = (CoroutineDispatchers) target;
                PlaybackStateEntity state = (PlaybackStateEntity) argument;
                SqliteConnection connection = (SqliteConnection) input;
                tx.playbackTable.insert(connection, state);
                return UnitValue.INSTANCE;
            }
            case 11: {
                CoroutineDispatchers tx = (CoroutineDispatchers) target;
                SourceRecord record = (SourceRecord) argument;
                SqliteConnection connection = (SqliteConnection) input;
                tx.sourceRecordTable.insert(connection, record);
                return UnitValue.INSTANCE;
            }
            case 12: {
                PlaybackOverlayView view = (PlaybackOverlayView) target;
                SubtitleState subtitleState = (SubtitleState) argument;
                String optionId = (String) input;
                // The two fixed option ids run their view callbacks when set; the remaining ids
                // name a track by index.
                if (optionId.equals("subtitle:auto")) {
                    if (view.onAutomaticSubtitlesSelected != null) {
                        view.onAutomaticSubtitlesSelected.run();
                    }
                } else if (optionId.equals("subtitle:off")) {
                    if (view.onSubtitlesDisabled != null) {
                        view.onSubtitlesDisabled.run();
                    }
                } else {
                    List tracks = subtitleState.tracks;
                    // For example subtitle:track:2 parses to 2 and selects tracks[2]; an id that
                    // does not parse maps to index -1, and only a non-null track reaches the
                    // listener.
                    Integer trackIndex = IntParser.parseOrNull(10, StringsKt.removePrefix(optionId, "subtitle:track:"));
                    PlaybackSubtitleTrack subtitleTrack = (PlaybackSubtitleTrack) ListUtils.getOrNull(trackIndex != null ? trackIndex.intValue() : -1, tracks);
                    if (subtitleTrack != null) {
                        ActionCallback subtitleTrackListener = view.onSubtitleTrackSelected;
                        if (subtitleTrackListener != null) {
                            subtitleTrackListener.invoke(subtitleTrack);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                PlaylistChannel channel = (PlaylistChannel) target;
                PlaybackOverlayView view = (PlaybackOverlayView) argument;
                String variantId = (String) input;
                // Unlike the other branches, the id is parsed with Integer.parseInt, which throws
                // NumberFormatException on a non-numeric id.
                int variantIndex = Integer.parseInt(variantId);
                PlaylistVariant playlistVariant = (PlaylistVariant) channel.resolveVariants().get(variantIndex);
                ActionCallback variantListener = view.onVariantSelected;
                if (variantListener != null) {
                    // Sends the channel id, variant index and converted variant info only when a
                    // variant listener is set.
                    variantListener.invoke(new SwitchRequest(channel.id, variantIndex, Bits.toVariantInfo(playlistVariant)));
                }
                return UnitValue.INSTANCE;
            }
            default: {
                AudioTrackState audioState = (AudioTrackState) target;
                PlaybackOverlayView view = (PlaybackOverlayView) argument;
                String optionId = (String) input;
                List tracks = audioState.tracks;
                // Audio option ids are bare indexes, so 1 selects tracks[1]; an unparsable id
                // becomes -1 and, as in the subtitle branch, only a non-null track is passed on.
                Integer trackIndex = IntParser.parseOrNull(10, optionId);
                AudioTrackEntry audioTrack = (AudioTrackEntry) ListUtils.getOrNull(trackIndex != null ? trackIndex.intValue() : -1, tracks);
                if (audioTrack != null) {
                    ActionCallback audioListener = view.onAudioTrackSelected;
                    if (audioListener != null) {
                        audioListener.invoke(audioTrack);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
