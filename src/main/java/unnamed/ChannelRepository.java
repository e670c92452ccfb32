/*
 * Keeps the whole live TV screen state as one immutable LiveTvUiState and changes it by copying. A
 * method takes fieldsOf(uiState), replaces slots by their F_ index, rebuilds with fromFields, and
 * hands the result to setUiState. setUiState stores it and calls the observers only when it
 * differs from the current state. Channel lists live beside the state in channelsBySource, and
 * withChannels derives the visible, group, favourite and hidden lists from them. Writers lock on
 * the repository itself. The saved state is read on one background thread during construction, and
 * saves are queued on that same thread, so they run in call order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the live TV state: sources, channels per source, groups, favourites, hidden channels,
 * recent channels, settings and the screen state, all published as one LiveTvUiState. Every change
 * builds a new state and hands it to the listeners in registration order.
 */
public final class ChannelRepository {
    /**
     * Sentinel group meaning "no filter". withChannels treats it and a null group alike, and
     * selecting a source resets the group to it.
     */
    public static final String ALL_GROUPS = "__all";
    /** How many recently played channels are remembered. */
    public static final int RECENT_LIMIT = 20;

    public final CacheFiles cacheFiles;
    /**
     * Only a PlaybackStateRepository here brings the database. Restore, background saves and the
     * channel sync in saveState all check for it.
     */
    public final Object stateStore;
    public final List initialSources;
    public final CallbackHolder playlistLoader;
    public final AppPreferences preferences;
    public final CoroutineScope coroutineScope;
    public final Object host;
    public final ActionCallback cancelCapabilityScan;
    public final ChannelHandler channelHandler;
    public final ActionCallback cancelImportPreviewCache;
    public final ActionCallback diagnosticsListener;
    public final ActionCallback telemetryListener;
    public final EmptyCallback emptyCallback;
    /** Playing a channel again right after its variant changed. */
    public boolean autoPlay = true;
    public boolean isReadOnly;
    /**
     * Set together by setTrackAvailability. They are kept outside LiveTvUiState, so changing them
     * publishes nothing to observers.
     */
    public boolean audioSwitchable;
    public boolean subtitlesAvailable;
    /**
     * Copy-on-write, so setUiState can walk the listeners while an observer's AutoCloseable
     * removes itself from another thread.
     */
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    /** The state of the import running now, as the phone page shows it. */
    public volatile ImportStatus importStatus = new ImportStatus(StatusKind.IDLE, null, null, 0, 0, 0, 0,
            ParseState.IDLE, EpgImportState.NOT_CONFIGURED, null, 0, 0, 0, 0, null);
    /**
     * Getters read this without the lock. Only setUiState writes it, under the lock, and volatile
     * makes each new state visible to readers on other threads.
     */
    private volatile LiveTvUiState uiState;
    /**
     * Maps each source id to an unmodifiable channel list. The map is always replaced whole and
     * never changed in place, so code iterating an older map is not disturbed by later changes.
     */
    private Map channelsBySource = Collections.emptyMap();
    private String lastSourceId;
    private PlaylistChannel lastChannel;
    /**
     * The counter behind the number each committed seek gets; the first committed seek gets 1.
     */
    private long seekSequence;
    /**
     * The stream saved as last played. toPlaybackStateEntity writes it and restoreState reads it
     * back.
     */
    private StreamSource lastPlayed;
    /**
     * Maps each channel id to the StreamSource recorded when the channel became a favourite.
     * saveState writes a favourite only when it has an entry here, and removeSource uses these
     * entries to find a source's favourites.
     */
    private final LinkedHashMap favoriteSources = new LinkedHashMap();
    /**
     * The same role for hidden channels; saveState and removeSource use it the same way.
     */
    private final LinkedHashMap hiddenSources = new LinkedHashMap();

    /**
     * The order matters. Diagnostics are set up before the initial state reads the consent. The
     * saved state then replaces the initial one before the constructor returns, so the first state
     * any caller reads is the restored one. Without a context, diagnostics are skipped; without a
     * PlaybackStateRepository, nothing is restored.
     */
    public ChannelRepository(CacheFiles cacheFiles, Object stateStore, List sources, CallbackHolder playlistLoader,
            AppPreferences preferences, FontSize fontSize, ThemeMode themeMode, boolean hdrPlaybackSupported,
            CoroutineScope coroutineScope, Object host, ActionCallback cancelCapabilityScan, ChannelHandler channelHandler,
            ActionCallback cancelImportPreviewCache, ActionCallback diagnosticsListener,
            ActionCallback telemetryListener, EmptyCallback emptyCallback) {
        this.cacheFiles = cacheFiles;
        this.stateStore = stateStore;
        this.initialSources = sources;
        this.playlistLoader = playlistLoader;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.host = host;
        this.cancelCapabilityScan = cancelCapabilityScan;
        this.channelHandler = channelHandler;
        this.cancelImportPreviewCache = cancelImportPreviewCache;
        this.diagnosticsListener = diagnosticsListener;
        this.telemetryListener = telemetryListener;
        this.emptyCallback = emptyCallback;
        if (cacheFiles != null && cacheFiles.context != null) {
            DiagnosticsManager.init(cacheFiles.context);
            // Reports sent with consent (feedback) are kept in the telemetry store's pending list, as
            // no endpoint is configured; that list is one per process, and so is its listener.
            if (diagnosticsRegistration == null) {
                diagnosticsRegistration = diagnosticsListener.invoke((ActionCallback) ChannelRepository::keepDiagnosticsReport);
            }
        }
        this.uiState = initialState(sources, fontSize, themeMode, hdrPlaybackSupported,
                DiagnosticsManager.getConsentState() == ConsentState.GRANTED);
        if (stateStore instanceof PlaybackStateRepository) {
            // The saved state is in place before the first screen; Room refuses the main thread.
            PlaybackStateDao dao = ((PlaybackStateRepository) stateStore).getDao();
            // Set before the restore, so that saves queued later through saveStateInBackground
            // find the database.
            switchPersister.dao = dao;
            try {
                // get() blocks until restoreState ends. Any failure there arrives as an
                // ExecutionException and is wrapped here, so construction fails instead of
                // returning a half-restored repository.
                STATE_IO.submit(() -> restoreState(dao)).get();
            } catch (Exception e) {
                throw new IllegalStateException("Unable to restore the playback state", e);
            }
        }
    }

    /**
     * Static: the first repository with a context registers the listener and later ones skip it,
     * so each report is queued only once.
     */
    private static Object diagnosticsRegistration;

    /**
     * Receives each DiagnosticsReport and queues an envelope built from its type and payload in
     * the telemetry sink. The Unit result is the value the callback returns.
     */
    private static Object keepDiagnosticsReport(Object value) {
        DiagnosticsReport report = (DiagnosticsReport) value;
        Telemetry.sink.enqueue(MediaComponentFactory.buildEnvelope(TelemetryEvent.POOL, null, report.type, Telemetry.identity,
                report.payload, null, null, 49));
        return kotlin.Unit.INSTANCE;
    }

    /** The one thread that reads and writes the saved state, so a save and the next restore keep their order. */
    private static final java.util.concurrent.ExecutorService STATE_IO = java.util.concurrent.Executors.newSingleThreadExecutor(
            task -> {
                // A named daemon thread, so a queued save does not hold the JVM open.
                Thread thread = new Thread(task, "playback-state");
                thread.setDaemon(true);
                return thread;
            });

    /**
     * Fills the 77 slots in one array. Slots not assigned here stay null, such as the selected
     * channel, the hovered channel, pending selections, the seek request and the error message.
     * With sources [a, b] the state is configured with a selected; with no sources it is
     * unconfigured and nothing is selected. 86400000 ms is a 24-hour guide refresh interval. The
     * channel lists stay empty until channels are stored.
     */
    public static LiveTvUiState initialState(List sources, FontSize fontSize, ThemeMode themeMode,
            boolean hdrPlaybackSupported, boolean diagnosticsEnabled) {
        Object[] f = new Object[77];
        f[F_IS_CONFIGURED] = !sources.isEmpty();
        f[F_IS_LOADING] = false;
        f[F_SOURCES] = sources;
        f[F_SELECTED_RAIL_DESTINATION] = RailDestination.CHANNELS;
        f[F_SELECTED_SOURCE_ID] = sources.isEmpty() ? null : ((PlaylistSource) sources.get(0)).id;
        f[F_CHANNELS] = Collections.emptyList();
        f[F_AVAILABLE_GROUPS] = Collections.emptyList();
        f[F_SELECTED_GROUP] = ALL_GROUPS;
        f[F_SEARCH_QUERY] = "";
        f[F_RAIL_AUTO_COLLAPSE_ENABLED] = true;
        f[F_COMPACT_MENU_MODE_ENABLED] = false;
        f[F_HIDE_GROUP_MENU_ENABLED] = false;
        f[F_SHOW_CHANNEL_PREVIEW_WINDOW] = true;
        f[F_SHOW_CHANNEL_LOGOS_IN_LIST] = true;
        f[F_CLOCK_POSITION] = ScreenCorner.OFF;
        f[F_CLOCK_TIME_FORMAT] = TimeFormat.TWENTY_FOUR_HOUR;
        f[F_CHANNEL_INFO_STYLE] = OverlayPosition.TOP_RIGHT;
        f[F_IS_DRAWER_OPEN] = false;
        f[F_DRAWER_MODE] = DrawerMode.GROUPS;
        f[F_SELECTED_SYSTEM_MENU] = MainTab.CHANNELS;
        f[F_FAVORITE_CHANNEL_IDS] = Collections.emptyList();
        f[F_FAVORITE_CHANNELS] = Collections.emptyList();
        f[F_HIDDEN_CHANNEL_IDS] = Collections.emptyList();
        f[F_HIDDEN_CHANNELS] = Collections.emptyList();
        f[F_RECENT_CHANNELS] = Collections.emptyList();
        f[F_SOURCE_RUNTIME_STATE_BY_ID] = Collections.emptyMap();
        f[F_DEFAULT_EPG_ENABLED] = true;
        f[F_DEFAULT_EPG_URL] = "";
        f[F_DEFAULT_EPG_CONFIGS] = Collections.emptyList();
        f[F_DEFAULT_EPG_AUTO_REFRESH_INTERVAL_MS] = 86400000L;
        f[F_CHANNEL_PRELOAD_MODE] = ChannelNavMode.DISABLED;
        f[F_PRELOAD_UHD_CHANNELS] = false;
        f[F_PLAYBACK_DECODER_MODE] = AutoMode.AUTO;
        // HDR starts enabled exactly when the device supports it, and setHdrPlaybackEnabled later
        // caps every toggle by the same support flag.
        f[F_HDR_PLAYBACK_ENABLED] = hdrPlaybackSupported;
        f[F_HDR_PLAYBACK_SUPPORTED] = hdrPlaybackSupported;
        f[F_RTSP_TRANSPORT_MODE] = Protocol.UDP;
        f[F_PLAYBACK_KEYMAP_SETTINGS] = new KeyBindings();
        f[F_APP_FONT_SIZE] = fontSize;
        f[F_APP_THEME_MODE] = themeMode;
        f[F_APP_UPDATE_AUTO_CHECK_ENABLED] = true;
        f[F_APP_UPDATE_BETA_TRACK_ENABLED] = false;
        f[F_APP_UPDATE_TARGET_FLAVOR] = DeviceType.values()[0];
        f[F_DIAGNOSTICS_FEEDBACK_REPORTING_ENABLED] = diagnosticsEnabled;
        f[F_IS_APP_UPDATE_CHECKING] = false;
        f[F_APP_UPDATE_NOTIFICATION_PENDING] = false;
        f[F_IS_SETTINGS_OPEN] = false;
        f[F_SETTINGS_PANE] = SettingKey.HOME;
        f[F_SETTINGS_HOME_SELECTED_ITEM] = SectionKind.values()[0];
        f[F_SETTINGS_SELECTED_PLAYBACK_KEY] = RemoteKey.values()[0];
        f[F_SETTINGS_SELECTED_PLAYBACK_BINDING] = new KeyPress(RemoteKey.values()[0], PressType.values()[0]);
        f[F_SOURCE_ACTION_SHEET_STATE] = SourceActionSheetState.NONE;
        f[F_PLAYBACK_OVERLAY_STATE] = new OverlayState();
        f[F_CHANNEL_NUMBER_INPUT_DIGITS] = "";
        f[F_PLAYBACK_VIDEO_SCALE_MODE] = FitMode.FIT;
        f[F_SOURCE_DRAFT] = new SourceDraft();
        f[F_DEFAULT_EPG_CONFIG_DRAFT] = new EpgConfigDraft();
        f[F_REFRESHING_SOURCE_IDS] = new LinkedHashSet();
        f[F_ACTIVE_SOURCE_OPERATION_IDS] = new LinkedHashSet();
        f[F_DELETING_SOURCE_IDS] = new LinkedHashSet();
        f[F_DELETING_SOURCE_SNAPSHOTS_BY_ID] = Collections.emptyMap();
        f[F_PLAYBACK_TIMELINE_STATE] = new PlaybackTimelineState(PlaybackMode.LIVE, null, 0L, null, null, null, false, false);
        f[F_IS_PROGRAMME_GUIDE_REFRESHING] = false;
        f[F_REFRESHING_PROGRAMME_GUIDE_SOURCE_IDS] = new LinkedHashSet();
        f[F_LOCAL_SOURCE_WEB] = new ServerStatus(null, 0);
        f[F_IS_LOCAL_PLAYLIST_FILE_IMPORTING] = false;
        return fromFields(f);
    }

    // ---- state ----

    public LiveTvUiState getUiState() {
        return uiState;
    }

    /**
     * The state kept across starts as the playback database holds it (last played channel,
     * selected lines and tracks, channel caches, settings). updatePlaybackState replaces it whole.
     */
    public volatile PlaybackState playbackState = new PlaybackState();

    public void updatePlaybackState(PlaybackState state) {
        playbackState = state;
    }

    public PlaylistState getPlaylistState() {
        // Reads uiState once, so the selected channel and the channel list come from the same
        // state; importStatus is read on its own.
        LiveTvUiState state = uiState;
        return new PlaylistState(state.selectedChannel, state.channels, importStatus);
    }

    public LiveTvUiState getState() {
        return uiState;
    }

    /** Publishes the state to every listener, unless it equals the current one. */
    public void setUiState(LiveTvUiState state) {
        LiveTvUiState previous;
        // The check and the store happen under the lock, so two publishers never both replace the
        // same state. The identity test skips the field-by-field equals when the same object is
        // passed again.
        synchronized (this) {
            previous = uiState;
            if (previous == state || previous.equals(state)) {
                return;
            }
            uiState = state;
        }
        // Listeners run after this method releases the lock. Callers such as set, however, already
        // hold the same reentrant monitor, so their listeners run while other writers wait.
        // Listeners always run on the publishing thread, in registration order.
        for (Object observer : observers) {
            ((ActionCallback) observer).invoke(state);
        }
    }

    /**
     * setState, updateUiState, applyUiState and updateState(LiveTvUiState) all only call
     * setUiState.
     */
    public void setState(LiveTvUiState state) {
        setUiState(state);
    }

    public void updateUiState(LiveTvUiState state) {
        setUiState(state);
    }

    public void applyUiState(LiveTvUiState state) {
        setUiState(state);
    }

    public void updateState(LiveTvUiState state) {
        setUiState(state);
    }

    /** Publishes what the reducer (an ActionCallback from LiveTvUiState to LiveTvUiState) makes of the current state. */
    public void updateState(ActionCallback reducer) {
        // The lock is held across reading uiState, running the reducer and publishing, so no other
        // change lands in between. The reducer must return a non-null state. Because it runs under
        // the lock, it must not wait on another thread that needs the repository.
        synchronized (this) {
            setUiState((LiveTvUiState) reducer.invoke(uiState));
        }
    }

    /** The listener gets every later state; closing the result stops that. */
    public AutoCloseable addObserver(ActionCallback observer) {
        // The current state is not sent on registration; callers read getUiState for it. Closing
        // removes one registration, so a listener added twice is still registered once.
        observers.add(observer);
        return () -> observers.remove(observer);
    }

    /**
     * For slots that do not feed the channel lists: withChannels is not rerun here. The read, the
     * change and the publish share one lock, so concurrent setters do not lose each other's
     * fields.
     */
    private void set(int field, Object value) {
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            f[field] = value;
            setUiState(fromFields(f));
        }
    }

    /**
     * Both slots change in one state, so listeners never see one changed without the other.
     */
    private void set(int field, Object value, int field2, Object value2) {
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            f[field] = value;
            f[field2] = value2;
            setUiState(fromFields(f));
        }
    }

    // ---- sources ----

    public List getSources() {
        return uiState.sources;
    }

    /**
     * A linear search in list order; an unknown or null id gives null.
     */
    public PlaylistSource findSource(String sourceId) {
        for (Object item : uiState.sources) {
            PlaylistSource source = (PlaylistSource) item;
            if (source.id.equals(sourceId)) {
                return source;
            }
        }
        return null;
    }

    /**
     * Replaces the source with previous's id by updated, keeping its place, or appends updated
     * when there is none, and returns updated. The first source added becomes the selected one.
     */
    public PlaylistSource upsertSource(PlaylistSource previous, PlaylistSource updated) {
        // Example: with sources [a, b], previous b and updated b2 give [a, b2], while previous
        // null and updated c give [a, b, c]. Matching uses previous's id, so updated may carry a
        // new id. Neither the channels nor the saved source list are touched here.
        synchronized (this) {
            String id = previous != null ? previous.id : updated.id;
            ArrayList sources = new ArrayList(uiState.sources);
            boolean replaced = false;
            for (int i = 0; i < sources.size(); i++) {
                if (((PlaylistSource) sources.get(i)).id.equals(id)) {
                    sources.set(i, updated);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                sources.add(updated);
            }
            Object[] f = fieldsOf(uiState);
            f[F_SOURCES] = Collections.unmodifiableList(sources);
            f[F_IS_CONFIGURED] = true;
            // Only fills an empty selection; an existing selection is kept.
            if (f[F_SELECTED_SOURCE_ID] == null) {
                f[F_SELECTED_SOURCE_ID] = updated.id;
            }
            setUiState(fromFields(f));
        }
        return updated;
    }

    /** Drops the source with its channels, favourites and hidden channels. */
    public void removeSource(String sourceId) {
        // The source's channels leave channelsBySource before withChannels runs, so the visible,
        // favourite and hidden lists stop showing them. A favourite or hidden id with no recorded
        // source stays in its list, because only a recorded entry tells which source an id belongs
        // to.
        synchronized (this) {
            ArrayList sources = new ArrayList();
            for (Object item : uiState.sources) {
                if (!((PlaylistSource) item).id.equals(sourceId)) {
                    sources.add(item);
                }
            }
            LinkedHashMap channels = new LinkedHashMap(channelsBySource);
            channels.remove(sourceId);
            channelsBySource = Collections.unmodifiableMap(channels);
            Object[] f = fieldsOf(uiState);
            f[F_SOURCES] = Collections.unmodifiableList(sources);
            f[F_IS_CONFIGURED] = !sources.isEmpty();
            // When the removed source was the selected one, the first remaining source takes over,
            // or none when the list is empty.
            if (sourceId.equals(f[F_SELECTED_SOURCE_ID])) {
                f[F_SELECTED_SOURCE_ID] = sources.isEmpty() ? null : ((PlaylistSource) sources.get(0)).id;
            }
            f[F_FAVORITE_CHANNEL_IDS] = withoutSource(uiState.favoriteChannelIds, favoriteSources, sourceId);
            f[F_HIDDEN_CHANNEL_IDS] = withoutSource(uiState.hiddenChannelIds, hiddenSources, sourceId);
            setUiState(withChannels(fromFields(f)));
        }
        // The source list and the database keep the deletion for the next start.
        new SourceImport(this).saveSources();
        saveStateInBackground();
    }

    /** Writes the state (saveState) on the state thread, once the database is open. */
    private void saveStateInBackground() {
        // Nothing is saved until the constructor has set the dao. Queued saves run one after
        // another on STATE_IO, in call order.
        PlaybackStateDao dao = switchPersister.dao;
        if (dao != null) {
            STATE_IO.execute(() -> saveState(dao));
        }
    }

    /** ids without the channels saved (in saved) as sourceId's, which leave saved too. */
    private static List withoutSource(List ids, LinkedHashMap saved, String sourceId) {
        // Example: ids [x, y, z] with saved {x: source s1, y: source s2} and sourceId s1 give [y,
        // z], and x is removed from saved. z has no entry and is kept. The saved map is changed in
        // place.
        ArrayList kept = new ArrayList();
        for (Object id : ids) {
            StreamSource source = (StreamSource) saved.get(id);
            if (source != null && source.sourceId.equals(sourceId)) {
                saved.remove(id);
            } else {
                kept.add(id);
            }
        }
        return Collections.unmodifiableList(kept);
    }

    /** sourceId when it names one of sources, else the first source's id, else null. */
    public static String pickSourceId(String sourceId, List sources) {
        // Example: with sources [a, b], "b" gives b, while "c" or null gives a; with no sources
        // the result is null.
        String first = null;
        for (Object item : sources) {
            String id = ((PlaylistSource) item).id;
            if (id.equals(sourceId)) {
                return id;
            }
            if (first == null) {
                first = id;
            }
        }
        return first;
    }

    public void selectSource(String sourceId) {
        // The group resets to all groups, and withChannels rebuilds the lists for the new source.
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            f[F_SELECTED_SOURCE_ID] = sourceId;
            f[F_SELECTED_GROUP] = ALL_GROUPS;
            setUiState(withChannels(fromFields(f)));
        }
    }

    /**
     * Points the lists at a source, with a group (all groups when null), a hovered channel and the
     * search query; remember also keeps the source as the last one.
     */
    public void selectSource(String sourceId, String group, String channelId, String query, boolean remember) {
        // A null rail destination keeps the current one. The query is published as a second state,
        // so listeners see the new selection first and then the query.
        saveSelection$default(this, sourceId, group, channelId, null, 0);
        setSearchQuery(query);
        // remember only sets lastSourceId in memory; nothing is saved here.
        if (remember) {
            setLastSourceId(sourceId);
        }
    }

    // ---- source switches (SourceSwitchJob) ----

    /** The coroutine of the source switch under way; the switch clears it when it ends, if it is still its own. */
    public volatile kotlinx.coroutines.Job sourceSwitchJob;
    /** The id of the latest source switch asked for; the one who starts a switch sets it. */
    public volatile long sourceSwitchRequestId;

    /** A switch stays active while no newer switch was asked for and its source is still there. */
    public boolean isActiveSwitch(long requestId, String sourceId) {
        // Example: a switch started with id 5 becomes inactive once another caller sets
        // sourceSwitchRequestId to 6, or once its source is removed.
        return requestId == sourceSwitchRequestId && findSource(sourceId) != null;
    }

    // ---- channels ----

    public Map getChannelsBySource() {
        return channelsBySource;
    }

    /**
     * The map is kept as passed, not copied, so the caller must not change it afterwards.
     */
    public void setChannelsBySource(Map channels) {
        synchronized (this) {
            channelsBySource = channels;
            setUiState(withChannels(uiState));
        }
    }

    /**
     * Stores an import's channels for the source, each on the line last picked for it; with select
     * the source becomes the selected one.
     */
    public void replaceChannels(String sourceId, ArrayList channels, boolean select) {
        // Only sourceId's list is replaced; other sources' lists are kept. When select is false
        // and a source is already selected, the selection and group stay, and only the derived
        // lists change.
        synchronized (this) {
            ArrayList lines = new ArrayList();
            for (Object channel : channels) {
                lines.add(withSavedLine((PlaylistChannel) channel));
            }
            LinkedHashMap copy = new LinkedHashMap(channelsBySource);
            copy.put(sourceId, Collections.unmodifiableList(lines));
            channelsBySource = Collections.unmodifiableMap(copy);
            LiveTvUiState state = uiState;
            if (select || state.selectedSourceId == null) {
                Object[] f = fieldsOf(state);
                f[F_SELECTED_SOURCE_ID] = sourceId;
                // The group is kept while the source stays the selected one (a guide merged into its channels).
                f[F_SELECTED_GROUP] = sourceId.equals(state.selectedSourceId) ? state.selectedGroup : ALL_GROUPS;
                state = fromFields(f);
            }
            setUiState(withChannels(state));
        }
    }

    /** The channel on its saved line (playbackState.selectedVariants), found by the line's key; else as it is. */
    private PlaylistChannel withSavedLine(PlaylistChannel channel) {
        // Matches a saved selection by source id and channel id, then looks for the variant whose
        // encoded key equals the saved key, and puts the channel on that variant with its index.
        // When the saved line no longer exists, the channel stays on its own line. A channel
        // without a playlistSourceId never matches. restoreState fills playbackState before later
        // imports, so their channels get their saved lines.
        for (Object item : playbackState.selectedVariants) {
            VariantSelection saved = (VariantSelection) item;
            if (saved.sourceId.equals(channel.playlistSourceId) && saved.channelId.equals(channel.id)) {
                ArrayList variants = channel.resolveVariants();
                for (int i = 0; i < variants.size(); i++) {
                    if (VariantKeys.encode(VariantKeys.keyOf(variants.get(i))).equals(saved.variantKey)) {
                        return ChannelMappers.withStream(channel, (PlaylistVariant) variants.get(i), i);
                    }
                }
            }
        }
        return channel;
    }

    /**
     * Recomputes the selected source's visible channels, its groups in first-seen order, and the
     * favourite and hidden channel lists from the stored channels.
     */
    public LiveTvUiState withChannels(LiveTvUiState state) {
        // Reads channelsBySource as it is now, not a copy tied to the given state. Example:
        // channels A (News), B (Sport) and C (News, hidden) with the group News give visible [A]
        // and groups [News, Sport]; a hidden channel adds no group. Blank group titles are
        // skipped, and an unknown source id yields empty lists.
        List all = (List) channelsBySource.get(state.selectedSourceId);
        if (all == null) {
            all = Collections.emptyList();
        }
        LinkedHashSet hiddenIds = new LinkedHashSet(state.hiddenChannelIds);
        LinkedHashSet groups = new LinkedHashSet();
        ArrayList visible = new ArrayList();
        for (Object item : all) {
            PlaylistChannel channel = (PlaylistChannel) item;
            if (hiddenIds.contains(channel.id)) {
                continue;
            }
            if (channel.groupTitle != null && !channel.groupTitle.trim().isEmpty()) {
                groups.add(channel.groupTitle);
            }
            String group = state.selectedGroup;
            if (group == null || ALL_GROUPS.equals(group) || group.equals(channel.groupTitle)) {
                visible.add(channel);
            }
        }
        Object[] f = fieldsOf(state);
        f[F_CHANNELS] = Collections.unmodifiableList(visible);
        f[F_AVAILABLE_GROUPS] = Collections.unmodifiableList(new ArrayList(groups));
        f[F_FAVORITE_CHANNELS] = channelsWithIds(state.favoriteChannelIds);
        f[F_HIDDEN_CHANNELS] = channelsWithIds(state.hiddenChannelIds);
        return fromFields(f);
    }

    private List channelsWithIds(List ids) {
        // Indexes every source's channels by id, with the first one seen winning, then keeps the
        // ids in their own order. An id whose channel is not loaded is left out, so favourites
        // from unloaded sources are not shown.
        LinkedHashMap byId = new LinkedHashMap();
        for (Object list : channelsBySource.values()) {
            for (Object item : (List) list) {
                PlaylistChannel channel = (PlaylistChannel) item;
                byId.putIfAbsent(channel.id, channel);
            }
        }
        ArrayList result = new ArrayList();
        for (Object id : ids) {
            Object channel = byId.get(id);
            if (channel != null) {
                result.add(channel);
            }
        }
        return Collections.unmodifiableList(result);
    }

    public PlaylistChannel findChannel(String channelId) {
        // Searches every source in map order; when ids repeat across sources, the first channel
        // found wins.
        for (Object list : channelsBySource.values()) {
            for (Object item : (List) list) {
                PlaylistChannel channel = (PlaylistChannel) item;
                if (channel.id.equals(channelId)) {
                    return channel;
                }
            }
        }
        return null;
    }

    public void selectGroup(String group) {
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            // A null group means all groups.
            f[F_SELECTED_GROUP] = group == null ? ALL_GROUPS : group;
            setUiState(withChannels(fromFields(f)));
        }
    }

    /** Channels of every source whose name contains the query, ignoring case; blank matches none. */
    public List search(String query) {
        // The query is trimmed and lower-cased with the default locale, while names are only
        // lower-cased, so "  News" finds "Evening NEWS". Hidden channels are skipped, and the
        // result is not stored in the state.
        String needle = query == null ? "" : query.trim().toLowerCase();
        ArrayList matches = new ArrayList();
        if (needle.isEmpty()) {
            return matches;
        }
        for (Object list : channelsBySource.values()) {
            for (Object item : (List) list) {
                PlaylistChannel channel = (PlaylistChannel) item;
                if (channel.name != null && channel.name.toLowerCase().contains(needle)
                        && !uiState.hiddenChannelIds.contains(channel.id)) {
                    matches.add(channel);
                }
            }
        }
        return matches;
    }

    public void setSearchQuery(String query) {
        set(F_SEARCH_QUERY, query == null ? "" : query);
    }

    // ---- favourites, hidden and recent channels ----

    public void toggleFavorite(String channelId) {
        // An id already present is removed together with its recorded source. A missing id is
        // appended, and its source is recorded only when the channel is loaded; otherwise
        // saveState skips it.
        synchronized (this) {
            ArrayList ids = new ArrayList(uiState.favoriteChannelIds);
            if (!ids.remove(channelId)) {
                ids.add(channelId);
                PlaylistChannel channel = findChannel(channelId);
                if (channel != null) {
                    favoriteSources.put(channelId, sourceOf(channel));
                }
            } else {
                favoriteSources.remove(channelId);
            }
            Object[] f = fieldsOf(uiState);
            f[F_FAVORITE_CHANNEL_IDS] = Collections.unmodifiableList(ids);
            setUiState(withChannels(fromFields(f)));
        }
    }

    public void setChannelHidden(String channelId, boolean hidden) {
        synchronized (this) {
            // Removal comes first, so hiding an already hidden channel moves it to the end of the
            // list, and hidden false simply drops it.
            ArrayList ids = new ArrayList(uiState.hiddenChannelIds);
            ids.remove(channelId);
            hiddenSources.remove(channelId);
            if (hidden) {
                ids.add(channelId);
                PlaylistChannel channel = findChannel(channelId);
                if (channel != null) {
                    hiddenSources.put(channelId, sourceOf(channel));
                }
            }
            Object[] f = fieldsOf(uiState);
            f[F_HIDDEN_CHANNEL_IDS] = Collections.unmodifiableList(ids);
            setUiState(withChannels(fromFields(f)));
        }
    }

    public void setRecentChannelIds(List ids) {
        set(F_RECENT_CHANNELS, Collections.unmodifiableList(new ArrayList(ids.subList(0, Math.min(ids.size(), RECENT_LIMIT)))));
    }

    public void setLastSourceId(String sourceId) {
        lastSourceId = sourceId;
    }

    public String getLastSourceId() {
        return lastSourceId;
    }

    public void setLastChannel(PlaylistChannel channel) {
        lastChannel = channel;
    }

    public PlaylistChannel getLastChannel() {
        return lastChannel;
    }

    // ---- playback ----

    /** The timeline session of the playing channel (seeks, catch-up, live jumps), once one is set up. */
    public PlayerSession playerSession;

    public PlayerSession getPlayerSession() {
        return playerSession;
    }

    // ---- line switches and playback progress (PlayerCommandHandler) ----

    /** Watch sessions of the playing content, with the timeline they were last synced to. */
    public final SessionTracker sessionTracker = new SessionTracker();
    /** Where playback of the current channel stands (idle, pending, live or catch-up, with position). */
    public final ProgressStateHolder progressState = new ProgressStateHolder();
    /** Writes line switches out after they were applied in memory; see PersistTask. */
    public final SwitchPersister switchPersister = new SwitchPersister(this);
    /** A line switch asked for and not applied yet; applying one clears it. */
    public volatile SwitchRequest pendingSwitch;

    /** Publishes the timeline the session tracker was synced to as the UI's timeline. */
    public void refreshTimeline() {
        PlaybackTimelineState timeline = sessionTracker.timeline;
        // Nothing is published until the session tracker has a timeline.
        if (timeline != null) {
            set(F_PLAYBACK_TIMELINE_STATE, timeline);
        }
    }

    /**
     * Takes the player's position and timeline for a channel. Only the selected channel's report
     * counts: its timeline becomes the UI's and the session tracker's, and a live or catch-up
     * progress state of that channel moves to the position.
     */
    public void onChannelChanged(long position, PlaybackTimelineState timeline, PlaylistChannel channel) {
        // The match and the timeline update run under the lock, and channels match by id. The
        // progress update follows after it and compares channel keys: it keeps the sequence and
        // takes the new position. An idle or pending state, or one that belongs to another
        // channel, is left alone.
        synchronized (this) {
            PlaylistChannel selected = uiState.selectedChannel;
            if (channel == null || selected == null || !selected.id.equals(channel.id)) {
                return;
            }
            sessionTracker.updateTimeline(timeline);
            if (timeline != null) {
                set(F_PLAYBACK_TIMELINE_STATE, timeline);
            }
        }
        Object state = progressState.state;
        if (state instanceof ActiveProgress && ChannelMappers.toKey(channel).equals(((ActiveProgress) state).channel)) {
            ActiveProgress active = (ActiveProgress) state;
            progressState.update(new ActiveProgress(active.channel, active.sequence, position), Collections.singleton(ProgressPhase.ACTIVE));
        } else if (state instanceof CatchupProgress && ChannelMappers.toKey(channel).equals(((CatchupProgress) state).channel)) {
            CatchupProgress catchup = (CatchupProgress) state;
            progressState.update(new CatchupProgress(catchup.channel, catchup.sequence, position), Collections.singleton(ProgressPhase.CATCHUP));
        }
    }

    /** Remembers the played stream (source, URL, channel id and name) as the last played one. */
    public void setLastChannel(StreamSource played) {
        // Only lastPlayed changes; lastChannel and lastSourceId stay as they were, unlike
        // playChannel with remember.
        lastPlayed = played;
    }

    /**
     * Points the lists at a source, group, channel and rail destination at once, as after a line
     * switch. The mask is the default-argument mask of the renamed call and chooses nothing more.
     */
    public static void saveSelection$default(ChannelRepository repository, String sourceId, String group, String channelId, RailDestination destination, int mask) {
        // Static, with the repository passed in, so it locks on that repository. All four values
        // land in one state, and withChannels rebuilds the lists.
        synchronized (repository) {
            Object[] f = fieldsOf(repository.uiState);
            f[F_SELECTED_SOURCE_ID] = sourceId;
            f[F_SELECTED_GROUP] = group == null ? ALL_GROUPS : group;
            f[F_HOVERED_CHANNEL_ID] = channelId;
            if (destination != null) {
                f[F_SELECTED_RAIL_DESTINATION] = destination;
            }
            repository.setUiState(repository.withChannels(fromFields(f)));
        }
    }

    public PlaylistChannel currentChannel() {
        return uiState.selectedChannel;
    }

    /** The programmes that are not over yet: the one airing and those to come. */
    public List filterEntries(List entries) {
        // isAfter compares instants, so the zone of now does not matter. A programme ending
        // exactly now is dropped, and the input list is left as it is.
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        ArrayList kept = new ArrayList();
        for (Object item : entries) {
            if (((GuideProgramme) item).stopAt.isAfter(now)) {
                kept.add(item);
            }
        }
        return kept;
    }

    /**
     * The overlay's rebuild data for the selected channel: filtered are the rows it can list, and
     * the focus is the timeline's programme (with focusTimeline) or the one airing now, falling back
     * to the first row with focusFirst. The mask only echoes which arguments were defaults.
     */
    public static SnapshotHolder buildSnapshot(ChannelRepository repository, List all, List filtered,
            boolean focusTimeline, boolean focusFirst, int mask) {
        // Focus comes from the first programme in all with the timeline programme's title when
        // focusTimeline is set and a programme is selected (null titles match each other);
        // otherwise it is the programme airing now. When neither is found and focusFirst is set,
        // the first filtered row is used. The flags are 0 for no focus, 1 for a focus not over yet
        // and 2 for one already ended. For example, a focus that stopped an hour ago gives flags
        // 2, with start set to its start time in epoch milliseconds.
        PlaybackTimelineState timeline = repository.getUiState().playbackTimelineState;
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        ProgrammeEntry selected = timeline.selectedProgramme;
        GuideProgramme focus = null;
        if (focusTimeline && selected != null) {
            for (Object item : all) {
                if (java.util.Objects.equals(selected.title, ((GuideProgramme) item).title)) {
                    focus = (GuideProgramme) item;
                    break;
                }
            }
        } else {
            focus = CharAndProgrammeHelpers.findProgrammeWindow(all, now).current;
        }
        if (focus == null && focusFirst && !filtered.isEmpty()) {
            focus = (GuideProgramme) filtered.get(0);
        }
        Long start = focus != null ? focus.startAt.toInstant().toEpochMilli() : null;
        int flags = focus == null ? 0 : focus.stopAt.isAfter(now) ? 1 : 2;
        return new SnapshotHolder(timeline, filtered, repository.currentChannel(), focus, start, flags, focus);
    }

    /**
     * Selects and plays the channel delta steps from the selected one in the channel list,
     * wrapping at both ends; with no channel selected, +1 starts at the first and -1 at the last.
     */
    public void step(int delta) {
        // Example with five channels: index 4 and +1 gives 0, and index 0 and -1 gives 4. Adding
        // size before the second % turns Java's negative remainder positive. A selected channel
        // missing from the list, for instance in another group, counts as none, and delta 0 then
        // starts at the last channel.
        List channels = uiState.channels;
        if (channels.isEmpty()) {
            return;
        }
        PlaylistChannel current = uiState.selectedChannel;
        int index = -1;
        if (current != null) {
            for (int i = 0; i < channels.size(); i++) {
                if (((PlaylistChannel) channels.get(i)).id.equals(current.id)) {
                    index = i;
                    break;
                }
            }
        }
        int size = channels.size();
        int next = index < 0 ? (delta > 0 ? 0 : size - 1) : ((index + delta) % size + size) % size;
        playChannel((PlaylistChannel) channels.get(next), true);
    }

    /**
     * Makes the channel the selected one and the first recent channel; with remember, its source
     * becomes the last source.
     */
    public void playChannel(PlaylistChannel channel, boolean remember) {
        // Example: with recent [b, a, c], playing a gives [a, b, c], and the list never grows past
        // RECENT_LIMIT. Any pending playback selection is dropped. The channel lists are not
        // rebuilt, as the selected channel does not change them. Stored guides are read only after
        // the lock is released.
        synchronized (this) {
            ArrayList recent = new ArrayList();
            recent.add(channel.id);
            for (Object id : uiState.recentChannels) {
                if (!id.equals(channel.id) && recent.size() < RECENT_LIMIT) {
                    recent.add(id);
                }
            }
            Object[] f = fieldsOf(uiState);
            f[F_SELECTED_CHANNEL] = channel;
            f[F_RECENT_CHANNELS] = Collections.unmodifiableList(recent);
            f[F_PENDING_PLAYBACK_SELECTION] = null;
            setUiState(fromFields(f));
            if (remember) {
                lastChannel = channel;
                // A channel without a playlistSourceId gets an empty source id here.
                lastPlayed = sourceOf(channel);
                lastSourceId = lastPlayed.sourceId;
            }
        }
        EpgRefreshWorkCallsKt.readStoredGuides(this);
    }

    /**
     * Sets the channel the lists point at; with commit, a pending playback selection is dropped as
     * well, as when the activity stops.
     */
    public void updateSelection(String hoveredChannelId, boolean commit) {
        // The hovered id is written as given; null clears it.
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            f[F_HOVERED_CHANNEL_ID] = hoveredChannelId;
            if (commit) {
                f[F_PENDING_PLAYBACK_SELECTION] = null;
            }
            setUiState(fromFields(f));
        }
        // A committed selection (the activity going to the background) saves the state.
        if (commit) {
            saveStateInBackground();
        }
    }

    /** Plays the channel and remembers it as the last one. */
    public void playChannel(PlaylistChannel channel) {
        playChannel(channel, true);
    }

    /**
     * Asks the player to move to positionMs in the current channel's timeline; with commit the
     * request gets a new sequence number, so the player applies it once. A null position clears it.
     */
    public void seekTo(Long positionMs, boolean commit) {
        // The counter grows only on committed seeks, starting at 1, and an uncommitted request
        // carries no number. A null position, or no selected channel, clears the request slot.
        synchronized (this) {
            PlaylistChannel channel = uiState.selectedChannel;
            SeekRequest request = positionMs == null || channel == null ? null
                    : new SeekRequest(channel, positionMs, commit ? Long.valueOf(++seekSequence) : null);
            set(F_PLAYBACK_TIMELINE_SEEK_REQUEST, request);
        }
    }

    public void setTrackAvailability(boolean audioSwitchable, boolean subtitlesAvailable) {
        this.audioSwitchable = audioSwitchable;
        this.subtitlesAvailable = subtitlesAvailable;
    }

    // ---- menus and settings screens ----

    public void setDrawerOpen(boolean open) {
        set(F_IS_DRAWER_OPEN, open);
    }

    public void setSettingsOpen(boolean open) {
        set(F_IS_SETTINGS_OPEN, open, F_SETTINGS_PANE, SettingKey.HOME);
    }

    /** Closes the drawer and any source sheet; settings stay as they are. */
    public void closeOverlays() {
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            f[F_IS_DRAWER_OPEN] = false;
            f[F_SOURCE_ACTION_SHEET_STATE] = SourceActionSheetState.NONE;
            // The error message is cleared along with the overlays.
            f[F_ERROR_MESSAGE] = null;
            setUiState(fromFields(f));
        }
    }

    /** Back closes an open settings pane, then the drawer; false when there was nothing to close. */
    public boolean handleBack() {
        // Example with settings open on a sub-pane: the first back goes to the home pane, the
        // second closes settings, a third closes an open drawer, and a fourth returns false so the
        // caller handles back itself.
        LiveTvUiState state = uiState;
        if (state.isSettingsOpen) {
            if (state.settingsPane != SettingKey.HOME) {
                set(F_SETTINGS_PANE, SettingKey.HOME);
            } else {
                set(F_IS_SETTINGS_OPEN, false);
            }
            return true;
        }
        if (state.isDrawerOpen) {
            set(F_IS_DRAWER_OPEN, false);
            return true;
        }
        return false;
    }

    /** The settings navigation part of the current state. */
    public SettingsNavigationState getNavigationState() {
        // Reads one state, so all eight values come from it.
        LiveTvUiState state = uiState;
        return new SettingsNavigationState(state.isSettingsOpen, state.settingsPane, state.settingsHomeSelectedItem,
                state.settingsSelectedSourceId, state.settingsSelectedDefaultEpgConfigId,
                state.settingsSelectedPlaybackKey, state.settingsSelectedPlaybackBinding, state.sourceActionSheetState);
    }

    public SettingsNavigationState getSettingsNavigation() {
        return getNavigationState();
    }

    /**
     * The state with the navigation result applied: its settings page, selections and sheet; a
     * result that dismisses the settings closes them, and one that resets the default EPG draft
     * clears that form.
     */
    public static LiveTvUiState withNavigation(LiveTvUiState state, SettingsNavigationResult result) {
        // Pure: it returns a new state and publishes nothing, so the caller must hand the result
        // to setUiState. Every navigation field is copied from result.state, even when the
        // settings are dismissed.
        SettingsNavigationState navigation = result.state;
        Object[] f = fieldsOf(state);
        f[F_IS_SETTINGS_OPEN] = navigation.isSettingsOpen && !result.requestDismissSettings;
        f[F_SETTINGS_PANE] = navigation.pane;
        f[F_SETTINGS_HOME_SELECTED_ITEM] = navigation.homeItem;
        f[F_SETTINGS_SELECTED_SOURCE_ID] = navigation.selectedSourceId;
        f[F_SETTINGS_SELECTED_DEFAULT_EPG_CONFIG_ID] = navigation.selectedDefaultEpgConfigId;
        f[F_SETTINGS_SELECTED_PLAYBACK_KEY] = navigation.selectedPlaybackKey;
        f[F_SETTINGS_SELECTED_PLAYBACK_BINDING] = navigation.selectedPlaybackBinding;
        f[F_SOURCE_ACTION_SHEET_STATE] = navigation.sourceActionSheetState;
        if (result.resetDefaultEpgDraft) {
            f[F_DEFAULT_EPG_CONFIG_DRAFT] = new EpgConfigDraft();
        }
        return fromFields(f);
    }

    public static LiveTvUiState applySettings(LiveTvUiState state, SettingsNavigationResult result) {
        // Same as withNavigation.
        return withNavigation(state, result);
    }

    /** Opens the settings on the given page. */
    public void openSettingsPage(SettingKey page) {
        set(F_IS_SETTINGS_OPEN, true, F_SETTINGS_PANE, page);
    }

    /** Opens a remote-key page on the chosen key, and on the chosen press of it when one is given. */
    public void openKeymapPage(SettingKey page, RemoteKey key, KeyPress binding) {
        // Opens settings and sets the page and key in one state; a null binding keeps the press
        // chosen before.
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            f[F_IS_SETTINGS_OPEN] = true;
            f[F_SETTINGS_PANE] = page;
            f[F_SETTINGS_SELECTED_PLAYBACK_KEY] = key;
            if (binding != null) {
                f[F_SETTINGS_SELECTED_PLAYBACK_BINDING] = binding;
            }
            setUiState(fromFields(f));
        }
    }

    // ---- settings pickers (screens) ----

    /** Plays the channel with this id, when the loaded channels have it. */
    public void openChannel(String channelId) {
        // An id not found in any loaded source is ignored.
        PlaylistChannel channel = findChannel(channelId);
        if (channel != null) {
            playChannel(channel, true);
        }
    }

    /** Flips one of the source form's two switches. */
    public void updateSourceDraft(Action update) {
        // Only the two option actions change the draft; any other Action publishes the draft
        // unchanged. The type and EPG type are carried over as they are.
        synchronized (this) {
            SourceDraft draft = uiState.sourceDraft;
            if (update instanceof SetSourcePrimaryOption) {
                draft = draft.withOptions(draft.type, draft.epgType, ((SetSourcePrimaryOption) update).enabled, draft.secondaryOption);
            } else if (update instanceof SetSourceSecondaryOption) {
                draft = draft.withOptions(draft.type, draft.epgType, draft.primaryOption, ((SetSourceSecondaryOption) update).enabled);
            }
            set(F_SOURCE_DRAFT, draft);
        }
    }

    /**
     * A form edit: the source form's EPG type, the source form filled from a source, the default EPG
     * form emptied, or the default EPG form opened on a config.
     */
    public static LiveTvUiState withFormUpdate(LiveTvUiState state, SourceSpec update) {
        // Pure, like withNavigation. Loading a source turns null fields into "" through orEmpty,
        // and without an Xtream config the server, user and password fields are empty.
        // ResetDefaultEpgForm is matched by identity, as a single instance; any other update
        // returns the fields unchanged.
        Object[] f = fieldsOf(state);
        SourceDraft draft = state.sourceDraft;
        if (update instanceof UpdateSourceEpgType) {
            f[F_SOURCE_DRAFT] = draft.withOptions(draft.type, ((UpdateSourceEpgType) update).epgType, draft.primaryOption, draft.secondaryOption);
        } else if (update instanceof LoadSourceIntoForm) {
            PlaylistSource source = ((LoadSourceIntoForm) update).source;
            XtreamSourceConfig xtream = source.xtreamConfig;
            f[F_SOURCE_DRAFT] = new SourceDraft(orEmpty(source.m3uUrl), orEmpty(source.name), orEmpty(source.epgUrl),
                    orEmpty(source.customHeadersRaw), orEmpty(source.logoTemplate), orEmpty(source.userAgent),
                    xtream != null ? orEmpty(xtream.serverUrl) : "", xtream != null ? orEmpty(xtream.username) : "",
                    xtream != null ? orEmpty(xtream.password) : "", source.sourceKind, source.epgType, source.useEmbeddedEpg, source.autoRefresh);
        } else if (update instanceof LoadEpgConfigIntoForm) {
            f[F_SETTINGS_SELECTED_DEFAULT_EPG_CONFIG_ID] = ((LoadEpgConfigIntoForm) update).config.id;
            f[F_DEFAULT_EPG_CONFIG_DRAFT] = EpgConfigDraft.from(((LoadEpgConfigIntoForm) update).config);
        } else if (update == ResetDefaultEpgForm.INSTANCE) {
            // The selection stays: the config menu opens on its config with the form reset.
            f[F_DEFAULT_EPG_CONFIG_DRAFT] = new EpgConfigDraft();
        }
        return fromFields(f);
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    /** No default EPG config is selected any more. */
    public void resetEpgSelection() {
        set(F_SETTINGS_SELECTED_DEFAULT_EPG_CONFIG_ID, null);
    }

    /** The EPG config's type (provider) picker. */
    public void openEpgProviderPicker() {
        openSettingsPage(SettingKey.DEFAULT_EPG_CONFIG_TYPE);
    }

    /** The EPG config's refresh interval picker. */
    public void openEpgPagePicker() {
        openSettingsPage(SettingKey.DEFAULT_EPG_CONFIG_REFRESH_INTERVAL);
    }

    /** Back from an EPG config picker to the config's form. */
    public void closeEpgPicker() {
        openSettingsPage(SettingKey.DEFAULT_EPG_CONFIG_FORM);
    }

    /** The decoder choice, where a decoder that fails is replaced. */
    public void openDecoderRecoveryPicker() {
        openSettingsPage(SettingKey.PLAYBACK_DECODER);
    }

    // The settings have no pages of their own for these playback options; each opens the playback
    // section where they are listed.

    public void openPlaybackResumePicker() {
        openSection(SectionKind.PLAYBACK);
    }

    public void openPlaybackOpenPicker() {
        openSection(SectionKind.PLAYBACK);
    }

    public void openWatchdogPicker() {
        openSection(SectionKind.PLAYBACK);
    }

    public void openSocketTimeoutPicker() {
        openSection(SectionKind.PLAYBACK);
    }

    public void openRetryPicker() {
        openSection(SectionKind.PLAYBACK);
    }

    public void openDrmPicker() {
        openSection(SectionKind.PLAYBACK);
    }

    public void openBufferPicker() {
        openSection(SectionKind.PLAYBACK);
    }

    /** Opens the settings home with the section selected. */
    public void openSection(SectionKind section) {
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            f[F_IS_SETTINGS_OPEN] = true;
            f[F_SETTINGS_PANE] = SettingKey.HOME;
            f[F_SETTINGS_HOME_SELECTED_ITEM] = section;
            setUiState(fromFields(f));
        }
    }

    /**
     * Writes text confirmed in a form field (named by its InputTarget) into the default EPG config
     * form while that form is open, else into the source draft.
     */
    public void submitInput(Object field, String text) {
        // The field is told apart by its class's simple name, which is the key handed to the
        // draft's with; two targets of the same class would write the same draft field. The pane
        // check and the write share one lock.
        synchronized (this) {
            if (uiState.settingsPane == SettingKey.DEFAULT_EPG_CONFIG_FORM) {
                set(F_DEFAULT_EPG_CONFIG_DRAFT, uiState.defaultEpgConfigDraft.with(field.getClass().getSimpleName(), text));
                return;
            }
            set(F_SOURCE_DRAFT, uiState.sourceDraft.with(field.getClass().getSimpleName(), text));
        }
    }

    public void setErrorMessage(String message) {
        set(F_ERROR_MESSAGE, message);
    }

    // ---- settings ----

    public void setRailAutoCollapseEnabled(boolean enabled) {
        set(F_RAIL_AUTO_COLLAPSE_ENABLED, enabled);
    }

    public void setCompactMenuModeEnabled(boolean enabled) {
        set(F_COMPACT_MENU_MODE_ENABLED, enabled);
    }

    public void setHideGroupMenuEnabled(boolean enabled) {
        set(F_HIDE_GROUP_MENU_ENABLED, enabled);
    }

    public void setShowChannelPreviewWindow(boolean enabled) {
        set(F_SHOW_CHANNEL_PREVIEW_WINDOW, enabled);
    }

    public void setShowChannelLogosInList(boolean enabled) {
        set(F_SHOW_CHANNEL_LOGOS_IN_LIST, enabled);
    }

    /**
     * Example: enabling HDR on a device without HDR support stores false.
     */
    public void setHdrPlaybackEnabled(boolean enabled) {
        set(F_HDR_PLAYBACK_ENABLED, enabled && uiState.hdrPlaybackSupported);
    }

    public void setPreloadUhdChannels(boolean enabled) {
        set(F_PRELOAD_UHD_CHANNELS, enabled);
    }

    public void setChannelPreloadMode(ChannelNavMode mode) {
        set(F_CHANNEL_PRELOAD_MODE, mode);
    }

    public void setDecoderMode(AutoMode mode) {
        set(F_PLAYBACK_DECODER_MODE, mode);
    }

    public void setRtspTransportMode(Protocol mode) {
        set(F_RTSP_TRANSPORT_MODE, mode);
    }

    public void setPlaybackScale(FitMode mode) {
        set(F_PLAYBACK_VIDEO_SCALE_MODE, mode);
    }

    public void setClockPosition(ScreenCorner position) {
        set(F_CLOCK_POSITION, position);
    }

    public void setClockTimeFormat(TimeFormat format) {
        set(F_CLOCK_TIME_FORMAT, format);
    }

    public void setChannelInfoStyle(OverlayPosition style) {
        set(F_CHANNEL_INFO_STYLE, style);
    }

    public void setAppFontSize(FontSize size) {
        set(F_APP_FONT_SIZE, size);
    }

    public void setAppThemeMode(ThemeMode mode) {
        set(F_APP_THEME_MODE, mode);
    }

    public void setKeymapOverrideEnabled(boolean enabled) {
        set(F_PLAYBACK_KEYMAP_SETTINGS, uiState.playbackKeymapSettings.withOverrideEnabled(enabled));
    }

    public void setReverseUpDown(boolean reverse) {
        set(F_PLAYBACK_KEYMAP_SETTINGS, uiState.playbackKeymapSettings.withReverseUpDown(reverse));
    }

    public void setKeyBinding(KeyPress press, Object action) {
        set(F_PLAYBACK_KEYMAP_SETTINGS, uiState.playbackKeymapSettings.withBinding(press, action));
    }

    public void setAppUpdateBetaTrackEnabled(boolean enabled) {
        set(F_APP_UPDATE_BETA_TRACK_ENABLED, enabled);
    }

    public void setUpdateCheckEnabled(boolean enabled) {
        set(F_APP_UPDATE_AUTO_CHECK_ENABLED, enabled);
    }

    public void setAppUpdateChecking(boolean checking) {
        set(F_IS_APP_UPDATE_CHECKING, checking);
    }

    public void setAppUpdateNotificationPending(boolean pending) {
        set(F_APP_UPDATE_NOTIFICATION_PENDING, pending);
    }

    /**
     * The default guide is the first default EPG config, as ConfigLoader reads them back: the URL
     * and switch go into that config, or into a new one when there is none.
     */
    public void setDefaultEpg(boolean enabled, String url) {
        // When there are no configs, a new XMLTV config with the id "legacy-default-epg", an empty
        // name and headers, and the current refresh interval is created. Otherwise only the first
        // config takes the URL and the switch. A null URL becomes "". setDefaultEpgConfigs then
        // derives the default EPG fields from the list.
        synchronized (this) {
            ArrayList configs = new ArrayList(uiState.defaultEpgConfigs);
            String value = url == null ? "" : url;
            if (configs.isEmpty()) {
                configs.add(new EpgConfig("legacy-default-epg", "", value, EpgType.XMLTV, enabled, "", "", uiState.defaultEpgAutoRefreshIntervalMs));
            } else {
                configs.set(0, EpgConfig.copy$default((EpgConfig) configs.get(0), value, enabled, 0));
            }
            setDefaultEpgConfigs(configs);
        }
    }

    /** The configs, with the default EPG switch and URL those of the first one. */
    public void setDefaultEpgConfigs(List configs) {
        // The list is copied, so later changes to configs do not reach the state. No configs means
        // the default EPG is off with an empty URL.
        synchronized (this) {
            EpgConfig first = configs.isEmpty() ? null : (EpgConfig) configs.get(0);
            Object[] f = fieldsOf(uiState);
            f[F_DEFAULT_EPG_CONFIGS] = Collections.unmodifiableList(new ArrayList(configs));
            f[F_DEFAULT_EPG_ENABLED] = first != null && first.enabled;
            f[F_DEFAULT_EPG_URL] = first != null ? first.url : "";
            setUiState(fromFields(f));
        }
    }

    /**
     * Stores the user's diagnostics choice; reporting is on only while it is GRANTED, and nothing
     * is sent otherwise.
     */
    public void setDiagnosticsConsent(ConsentState state) {
        // The manager is updated first, then the state flag; any consent other than GRANTED turns
        // reporting off.
        DiagnosticsManager.setConsentState(state);
        set(F_DIAGNOSTICS_FEEDBACK_REPORTING_ENABLED, state == ConsentState.GRANTED);
    }

    public void setSourceRuntimeState(String sourceId, PersistedSourceRuntimeState state) {
        synchronized (this) {
            LinkedHashMap states = new LinkedHashMap(uiState.sourceRuntimeStateById);
            // A null state removes the source's entry instead of storing null.
            if (state == null) {
                states.remove(sourceId);
            } else {
                states.put(sourceId, state);
            }
            set(F_SOURCE_RUNTIME_STATE_BY_ID, Collections.unmodifiableMap(states));
        }
    }

    public void setLoading(boolean loading) {
        set(F_IS_LOADING, loading);
        // A guide refresh job drops what it read while loading, so the channels' stored guide is read once it ends.
        if (!loading) {
            EpgRefreshWorkCallsKt.readStoredGuides(this);
        }
    }

    public void setLocalPlaylistFileImporting(boolean importing, String sourceId) {
        set(F_IS_LOCAL_PLAYLIST_FILE_IMPORTING, importing, F_ACTIVE_IMPORT_SOURCE_ID, sourceId);
    }

    public void setLocalSourceWeb(LocalSourceWeb localSourceWeb) {
        set(F_LOCAL_SOURCE_WEB, localSourceWeb);
    }

    // ---- saved state ----

    /**
     * A channel's media info with an override applied: each value the override carries replaces the
     * current one, and a value it leaves null keeps the current one.
     */
    public static ChannelMetadata resolveMetadata(ChannelOverride current, ChannelOverride override) {
        // override must not be null. Without a current value the override is its own base, so the
        // result simply repeats it. Example: current width 1920 and codec "avc" with override
        // width null and codec "hevc" give width 1920 and codec "hevc". The update time is always
        // the override's, even when it is older than the current one.
        ChannelOverride base = current != null ? current : override;
        return new ChannelMetadata(
                override.cachedLogoUrl != null ? override.cachedLogoUrl : base.cachedLogoUrl,
                override.cachedPreviewImageUrl != null ? override.cachedPreviewImageUrl : base.cachedPreviewImageUrl,
                override.videoWidth != null ? override.videoWidth : base.videoWidth,
                override.videoHeight != null ? override.videoHeight : base.videoHeight,
                override.videoCodecLabel != null ? override.videoCodecLabel : base.videoCodecLabel,
                override.audioCodecLabel != null ? override.audioCodecLabel : base.audioCodecLabel,
                override.dynamicRange != null ? override.dynamicRange : base.dynamicRange,
                override.updatedAtEpochMs);
    }

    /** A channel as the database keeps favourites, hidden channels and the last played channel. */
    public static StreamSource sourceOf(PlaylistChannel channel) {
        // A missing playlist source id becomes "", the same value restoreState uses for a missing
        // saved source id.
        String sourceId = channel.playlistSourceId != null ? channel.playlistSourceId : "";
        return new StreamSource(sourceId, channel.streamUrl, channel.id, channel.name);
    }

    public StreamSource getLastPlayed() {
        return lastPlayed;
    }

    /** The settings row (id 0) of playback_state for the current state. */
    public PlaybackStateEntity toPlaybackStateEntity() {
        // Reads the state and lastPlayed once each. Enums are stored by name(), which restoreState
        // reads back through enumOr. The preload flag is derived as "mode is not DISABLED" and
        // stored beside the mode's name, and the key map is stored as JSON.
        LiveTvUiState state = uiState;
        StreamSource played = lastPlayed;
        return new PlaybackStateEntity(0, state.selectedSourceId, state.railAutoCollapseEnabled,
                state.compactMenuModeEnabled, state.hideGroupMenuEnabled, state.showChannelPreviewWindow,
                state.showChannelLogosInList, state.clockPosition.name(), state.clockTimeFormat.name(),
                state.channelInfoStyle.name(), played != null ? played.sourceId : null,
                played != null ? played.streamUrl : null, played != null ? played.channelId : null,
                played != null ? played.name : null, state.defaultEpgEnabled, state.defaultEpgUrl,
                state.defaultEpgAutoRefreshIntervalMs, state.channelPreloadMode != ChannelNavMode.DISABLED,
                state.channelPreloadMode.name(), state.preloadUhdChannels, state.playbackDecoderMode.name(),
                state.hdrPlaybackEnabled, state.rtspTransportMode.name(), state.playbackKeymapSettings.toJson());
    }

    /**
     * Writes the settings row, the favourite and hidden channels, the default EPG configs and the
     * playback state's saved selections, each list in its order, and each source's channels with
     * their guide as the last import, refresh or guide load left them (syncChannelSources).
     */
    public void saveState(PlaybackStateDao dao) {
        // The lists are built under the lock, for one consistent view, and written after it is
        // released, so database work does not block UI writers. Each table is cleared and filled
        // again as a full replacement. Positions count only the rows actually written, so they
        // stay consecutive from 0 even when ids without a recorded source are skipped.
        ArrayList favorites = new ArrayList();
        ArrayList hidden = new ArrayList();
        ArrayList epgConfigs = new ArrayList();
        synchronized (this) {
            int position = 0;
            for (Object item : uiState.defaultEpgConfigs) {
                EpgConfig config = (EpgConfig) item;
                epgConfigs.add(new EpgSourceDto(config.id, config.name, config.url, config.type.name(), config.enabled,
                        config.userAgent, config.customHeadersRaw, config.autoRefreshIntervalMs, position++));
            }
            position = 0;
            for (Object id : uiState.favoriteChannelIds) {
                StreamSource source = (StreamSource) favoriteSources.get(id);
                if (source != null) {
                    favorites.add(new StreamDto(position++, source.sourceId, source.streamUrl, source.channelId, source.name));
                }
            }
            position = 0;
            for (Object id : uiState.hiddenChannelIds) {
                StreamSource source = (StreamSource) hiddenSources.get(id);
                if (source != null) {
                    hidden.add(new ExtraStreamDto(position++, source.sourceId, source.streamUrl, source.channelId, source.name));
                }
            }
        }
        dao.savePlaybackState(toPlaybackStateEntity());
        dao.clearFavoriteChannels();
        dao.insertFavoriteChannels(favorites);
        dao.clearHiddenChannels();
        dao.insertHiddenChannels(hidden);
        dao.clearDefaultEpgConfigs();
        dao.insertDefaultEpgConfigs(epgConfigs);
        // The per-channel lines and scale modes and the per-line audio and subtitle tracks, as ConfigLoader reads them.
        PlaybackState state = playbackState;
        ArrayList variants = new ArrayList();
        for (Object item : state.selectedVariants) {
            VariantSelection s = (VariantSelection) item;
            variants.add(new SelectedChannelVariant(s.sourceId, s.channelId, s.streamUrl, s.variantIndex, s.variantKey));
        }
        ArrayList scaleModes = new ArrayList();
        for (Object item : state.selectedVideoScaleModes) {
            ScheduleSlot s = (ScheduleSlot) item;
            scaleModes.add(new ScheduleDto(s.sourceId, s.channelId, s.scaleMode.name()));
        }
        ArrayList audioTracks = new ArrayList();
        for (Object item : state.selectedLineAudioTracks) {
            AudioTrackSelection s = (AudioTrackSelection) item;
            audioTracks.add(new ScheduleRecord(s.sourceId, s.streamUrl, s.language, s.label, s.roleFlags, s.channelCount, s.sampleMimeType));
        }
        ArrayList subtitles = new ArrayList();
        for (Object item : state.selectedLineSubtitles) {
            PersistedLineSubtitleSelection s = (PersistedLineSubtitleSelection) item;
            subtitles.add(new ProgramRecord(s.sourceId, s.streamUrl, s.mode.name(), s.trackId, s.language, s.label, s.roleFlags, s.sampleMimeType));
        }
        dao.clearSelectedChannelVariants();
        dao.insertSelectedChannelVariants(variants);
        dao.clearSelectedChannelVideoScaleModes();
        dao.insertSelectedChannelVideoScaleModes(scaleModes);
        dao.clearSelectedLineAudioTracks();
        dao.insertSelectedLineAudioTracks(audioTracks);
        dao.clearSelectedLineSubtitles();
        dao.insertSelectedLineSubtitles(subtitles);
        // Only the database store keeps the channel lists, and the current map is passed to it as
        // it is.
        if (stateStore instanceof PlaybackStateRepository) {
            PlaybackStateStoreKt.syncChannels((PlaybackStateRepository) stateStore, channelsBySource);
        }
    }

    /**
     * Re-imports every source in list order; the frame keeps the list and the position, so a
     * resumed frame goes on with the next source. A source that fails keeps its stored channels
     * (SourceImport records the failure) and the others are still refreshed.
     */
    public Object refreshSources(Object unused, ContinuationBase completion) {
        // A new frame snapshots the source list, so sources added during the run wait for the next
        // run. Each failure is stored in frame.result, with a later failure replacing an earlier
        // one. The call always ends with UnitValue.INSTANCE and never throws for a failed source.
        ContinuationMarker frame = completion instanceof ContinuationMarker
                ? (ContinuationMarker) completion : new ContinuationMarker(this, completion);
        if (frame.cursor == null) {
            frame.cursor = new ArrayList(getSources());
            frame.index = 0;
        }
        SourceImport importer = new SourceImport(this);
        while (frame.index < frame.cursor.size()) {
            frame.owner = (PlaylistSource) frame.cursor.get(frame.index++);
            try {
                frame.handle = importer.importSource(frame.owner);
            } catch (Exception e) {
                frame.result = e;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Puts back what saveState wrote: the settings, the selected source, the last played channel,
     * the favourite and hidden channels and the default EPG configs (a blank or unknown type read
     * as XMLTV, as ConfigLoader reads them), and the saved selections into playbackState. Each
     * source's saved channels (ConfigLoader's playlistCacheBySourceId) are shown, with their count
     * on the source row, until the start's re-import replaces them. Nothing changes when nothing was
     * saved yet.
     */
    public void restoreState(PlaybackStateDao dao) {
        // Everything is read from the dao first, outside the lock. playbackState is replaced next,
        // and the UI state last, in a single publish. Stored channel rows are grouped by owner
        // source in row order. Unknown enum names fall back to the current values, and HDR stays
        // off when the device lacks support.
        PlaybackStateEntity saved = dao.loadSettings();
        LinkedHashMap cached = new LinkedHashMap();
        for (PlaylistChannelEntity row : dao.loadPlaylistChannels()) {
            ((List) cached.computeIfAbsent(row.ownerSourceId, id -> new ArrayList()))
                    .add(ChannelMappers.fromStored(PlaylistUtils.toChannelModel(row, Collections.emptyList())));
        }
        List favorites = dao.loadFavorites();
        List hidden = dao.loadExtraStreams();
        List epgSources = dao.loadEpgSources();
        ArrayList variants = new ArrayList();
        for (Object row : dao.loadSelectedVariants()) {
            SelectedChannelVariant dto = (SelectedChannelVariant) row;
            variants.add(new VariantSelection(dto.sourceId, dto.channelId, dto.streamUrl, dto.selectedVariantIndex, dto.variantIdentityKey));
        }
        ArrayList scaleModes = new ArrayList();
        for (Object row : dao.loadSchedules()) {
            ScheduleDto dto = (ScheduleDto) row;
            scaleModes.add(new ScheduleSlot(dto.sourceId, dto.channelId, (FitMode) enumOr(FitMode.class, dto.scaleMode, FitMode.FIT)));
        }
        ArrayList audioTracks = new ArrayList();
        for (Object row : dao.loadEntries()) {
            ScheduleRecord dto = (ScheduleRecord) row;
            audioTracks.add(new AudioTrackSelection(dto.sourceId, dto.streamUrl, dto.language, dto.label, dto.roleFlags, dto.channelCount, dto.sampleMimeType));
        }
        ArrayList subtitles = new ArrayList();
        for (Object row : dao.loadDefaultPrograms()) {
            ProgramRecord dto = (ProgramRecord) row;
            subtitles.add(new PersistedLineSubtitleSelection(dto.sourceId, dto.streamUrl, (ProgramMode) enumOr(ProgramMode.class, dto.mode, ProgramMode.OFF),
                    dto.id, dto.language, dto.label, dto.roleFlags, dto.sampleMimeType));
        }
        playbackState = PlaybackState.copy$default(playbackState, null, null, null, null, false, false, false, false, false, null, null, null,
                null, null, null, variants, scaleModes, audioTracks, subtitles, false, null, null, 0L, null, false, null, false, null, null, 536379391);
        synchronized (this) {
            Object[] f = fieldsOf(uiState);
            ArrayList epgConfigs = new ArrayList();
            for (Object row : epgSources) {
                EpgSourceDto dto = (EpgSourceDto) row;
                epgConfigs.add(new EpgConfig(dto.id, dto.name, dto.url, (EpgType) enumOr(EpgType.class, dto.type, EpgType.XMLTV),
                        dto.enabled, dto.userAgent, dto.customHeadersRaw, dto.autoRefreshIntervalMs));
            }
            f[F_DEFAULT_EPG_CONFIGS] = Collections.unmodifiableList(epgConfigs);
            // Without a settings row, the settings keep their initial values; the default EPG
            // configs, favourites and hidden channels are still replaced.
            if (saved != null) {
                if (saved.selectedSourceId != null) {
                    f[F_SELECTED_SOURCE_ID] = saved.selectedSourceId;
                }
                f[F_RAIL_AUTO_COLLAPSE_ENABLED] = saved.railAutoCollapseEnabled;
                f[F_COMPACT_MENU_MODE_ENABLED] = saved.compactMenuModeEnabled;
                f[F_HIDE_GROUP_MENU_ENABLED] = saved.hideGroupMenuEnabled;
                f[F_SHOW_CHANNEL_PREVIEW_WINDOW] = saved.showChannelPreviewWindow;
                f[F_SHOW_CHANNEL_LOGOS_IN_LIST] = saved.showChannelLogosInList;
                f[F_CLOCK_POSITION] = enumOr(ScreenCorner.class, saved.clockPosition, (Enum) f[F_CLOCK_POSITION]);
                f[F_CLOCK_TIME_FORMAT] = enumOr(TimeFormat.class, saved.clockTimeFormat, (Enum) f[F_CLOCK_TIME_FORMAT]);
                f[F_CHANNEL_INFO_STYLE] = enumOr(OverlayPosition.class, saved.channelInfoStyle, (Enum) f[F_CHANNEL_INFO_STYLE]);
                f[F_DEFAULT_EPG_ENABLED] = saved.defaultEpgEnabled;
                f[F_DEFAULT_EPG_URL] = saved.defaultEpgUrl;
                f[F_DEFAULT_EPG_AUTO_REFRESH_INTERVAL_MS] = saved.defaultEpgAutoRefreshIntervalMs;
                f[F_CHANNEL_PRELOAD_MODE] = enumOr(ChannelNavMode.class, saved.channelPreloadMode, (Enum) f[F_CHANNEL_PRELOAD_MODE]);
                f[F_PRELOAD_UHD_CHANNELS] = saved.preloadUhdChannels;
                f[F_PLAYBACK_DECODER_MODE] = enumOr(AutoMode.class, saved.playbackDecoderMode, (Enum) f[F_PLAYBACK_DECODER_MODE]);
                f[F_HDR_PLAYBACK_ENABLED] = saved.hdrPlaybackEnabled && uiState.hdrPlaybackSupported;
                f[F_RTSP_TRANSPORT_MODE] = enumOr(Protocol.class, saved.rtspTransportMode, (Enum) f[F_RTSP_TRANSPORT_MODE]);
                f[F_PLAYBACK_KEYMAP_SETTINGS] = KeyBindings.fromJson(saved.playbackKeymapJson);
                // A last channel needs both its id and its URL. It is rebuilt as a minimal channel
                // with no programmes or variants.
                if (saved.lastPlayedChannelId != null && saved.lastPlayedStreamUrl != null) {
                    lastPlayed = new StreamSource(saved.lastPlayedSourceId != null ? saved.lastPlayedSourceId : "",
                            saved.lastPlayedStreamUrl, saved.lastPlayedChannelId,
                            saved.lastPlayedName != null ? saved.lastPlayedName : "");
                    lastSourceId = lastPlayed.sourceId;
                    lastChannel = new PlaylistChannel(lastPlayed.channelId, lastPlayed.sourceId, lastPlayed.name,
                            lastPlayed.streamUrl, null, null, null, null, null, Collections.emptyList(), lastPlayed.sourceId,
                            null, null, null, null, Collections.emptyList(), null, null, 32768);
                }
            }
            ArrayList favoriteIds = new ArrayList();
            // Cleared first, so the map holds exactly the saved rows. A channel id saved twice
            // appears twice in the id list but only once in the map, with its last row.
            favoriteSources.clear();
            for (Object row : favorites) {
                StreamDto dto = (StreamDto) row;
                favoriteIds.add(dto.channelId);
                favoriteSources.put(dto.channelId, new StreamSource(dto.sourceId, dto.streamUrl, dto.channelId, dto.name));
            }
            ArrayList hiddenIds = new ArrayList();
            hiddenSources.clear();
            for (Object row : hidden) {
                ExtraStreamDto dto = (ExtraStreamDto) row;
                hiddenIds.add(dto.channelId);
                hiddenSources.put(dto.channelId, new StreamSource(dto.sourceId, dto.streamUrl, dto.channelId, dto.name));
            }
            f[F_FAVORITE_CHANNEL_IDS] = Collections.unmodifiableList(favoriteIds);
            f[F_HIDDEN_CHANNEL_IDS] = Collections.unmodifiableList(hiddenIds);
            LinkedHashMap states = new LinkedHashMap(uiState.sourceRuntimeStateById);
            // Each source with cached channels gets a fresh runtime state that carries only its
            // cached channel count.
            for (Object sourceId : cached.keySet()) {
                states.put(sourceId, PersistedSourceRuntimeState.copy$default(new PersistedSourceRuntimeState(), null,
                        ((List) cached.get(sourceId)).size(), null, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, 0,
                        null, null, null, null, null, 0, 0, 0, 0, null, 0x3FFFFFD));
            }
            f[F_SOURCE_RUNTIME_STATE_BY_ID] = Collections.unmodifiableMap(states);
            // Replaces the channel map whole; sources without cached rows have no channels until
            // they are imported.
            channelsBySource = Collections.unmodifiableMap(cached);
            setUiState(withChannels(fromFields(f)));
        }
    }

    private static Enum enumOr(Class type, String name, Enum fallback) {
        // Example: "XMLTV" gives EpgType.XMLTV, while null, "" or "xmltv" give the fallback,
        // because valueOf is case-sensitive and its IllegalArgumentException is caught here.
        if (name == null) {
            return fallback;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    // LiveTvUiState's fields in declaration order, so one field can be replaced without the 80-argument copy.
    static final int F_IS_CONFIGURED = 0;
    /**
     * Each index must match its position in fieldsOf and its cast in fromFields; a shifted number
     * would move a value into the wrong field or fail a cast.
     */
    static final int F_IS_LOADING = 1;
    static final int F_SOURCES = 2;
    static final int F_SELECTED_RAIL_DESTINATION = 3;
    static final int F_SELECTED_SOURCE_ID = 4;
    static final int F_CHANNELS = 5;
    static final int F_AVAILABLE_GROUPS = 6;
    static final int F_SELECTED_GROUP = 7;
    static final int F_SEARCH_QUERY = 8;
    static final int F_RAIL_AUTO_COLLAPSE_ENABLED = 9;
    static final int F_COMPACT_MENU_MODE_ENABLED = 10;
    static final int F_HIDE_GROUP_MENU_ENABLED = 11;
    static final int F_SHOW_CHANNEL_PREVIEW_WINDOW = 12;
    static final int F_SHOW_CHANNEL_LOGOS_IN_LIST = 13;
    static final int F_CLOCK_POSITION = 14;
    static final int F_CLOCK_TIME_FORMAT = 15;
    static final int F_CHANNEL_INFO_STYLE = 16;
    static final int F_IS_DRAWER_OPEN = 17;
    static final int F_DRAWER_MODE = 18;
    static final int F_SELECTED_SYSTEM_MENU = 19;
    static final int F_PENDING_DRAWER_FOCUS_TARGET = 20;
    static final int F_SELECTED_CHANNEL = 21;
    static final int F_PENDING_PLAYBACK_SELECTION = 22;
    static final int F_HOVERED_CHANNEL_ID = 23;
    static final int F_FAVORITE_CHANNEL_IDS = 24;
    static final int F_FAVORITE_CHANNELS = 25;
    static final int F_HIDDEN_CHANNEL_IDS = 26;
    static final int F_HIDDEN_CHANNELS = 27;
    static final int F_RECENT_CHANNELS = 28;
    static final int F_SOURCE_RUNTIME_STATE_BY_ID = 29;
    static final int F_DEFAULT_EPG_ENABLED = 30;
    static final int F_DEFAULT_EPG_URL = 31;
    static final int F_DEFAULT_EPG_CONFIGS = 32;
    static final int F_DEFAULT_EPG_AUTO_REFRESH_INTERVAL_MS = 33;
    static final int F_CHANNEL_PRELOAD_MODE = 34;
    static final int F_PRELOAD_UHD_CHANNELS = 35;
    static final int F_PLAYBACK_DECODER_MODE = 36;
    static final int F_HDR_PLAYBACK_ENABLED = 37;
    static final int F_HDR_PLAYBACK_SUPPORTED = 38;
    static final int F_RTSP_TRANSPORT_MODE = 39;
    static final int F_PLAYBACK_KEYMAP_SETTINGS = 40;
    static final int F_APP_FONT_SIZE = 41;
    static final int F_APP_THEME_MODE = 42;
    static final int F_APP_UPDATE_AUTO_CHECK_ENABLED = 43;
    static final int F_APP_UPDATE_BETA_TRACK_ENABLED = 44;
    static final int F_APP_UPDATE_TARGET_FLAVOR = 45;
    static final int F_DIAGNOSTICS_FEEDBACK_REPORTING_ENABLED = 46;
    static final int F_IS_APP_UPDATE_CHECKING = 47;
    static final int F_APP_UPDATE_NOTIFICATION_PENDING = 48;
    static final int F_IS_SETTINGS_OPEN = 49;
    static final int F_SETTINGS_PANE = 50;
    static final int F_SETTINGS_HOME_SELECTED_ITEM = 51;
    static final int F_SETTINGS_SELECTED_SOURCE_ID = 52;
    static final int F_SETTINGS_SELECTED_DEFAULT_EPG_CONFIG_ID = 53;
    static final int F_SETTINGS_SELECTED_PLAYBACK_KEY = 54;
    static final int F_SETTINGS_SELECTED_PLAYBACK_BINDING = 55;
    static final int F_SELECTED_AUDIO_TRACK_SELECTION = 56;
    static final int F_SELECTED_SUBTITLE_SELECTION = 57;
    static final int F_SOURCE_ACTION_SHEET_STATE = 58;
    static final int F_PLAYBACK_OVERLAY_STATE = 59;
    static final int F_CHANNEL_NUMBER_INPUT_DIGITS = 60;
    static final int F_PLAYBACK_VIDEO_SCALE_MODE = 61;
    static final int F_SOURCE_DRAFT = 62;
    static final int F_DEFAULT_EPG_CONFIG_DRAFT = 63;
    static final int F_REFRESHING_SOURCE_IDS = 64;
    static final int F_ACTIVE_SOURCE_OPERATION_IDS = 65;
    static final int F_DELETING_SOURCE_IDS = 66;
    static final int F_DELETING_SOURCE_SNAPSHOTS_BY_ID = 67;
    static final int F_PLAYBACK_TIMELINE_STATE = 68;
    static final int F_PLAYBACK_TIMELINE_SEEK_REQUEST = 69;
    static final int F_PLAYBACK_TIMELINE_ERROR = 70;
    static final int F_IS_PROGRAMME_GUIDE_REFRESHING = 71;
    static final int F_REFRESHING_PROGRAMME_GUIDE_SOURCE_IDS = 72;
    static final int F_LOCAL_SOURCE_WEB = 73;
    static final int F_IS_LOCAL_PLAYLIST_FILE_IMPORTING = 74;
    static final int F_ACTIVE_IMPORT_SOURCE_ID = 75;
    /**
     * The last index: the state arrays hold 77 slots, 0 to 76, the size initialState allocates.
     */
    static final int F_ERROR_MESSAGE = 76;

    static Object[] fieldsOf(LiveTvUiState s) {
        // Returns a fresh array on every call, so changes to it never reach the state it was read
        // from.
        return new Object[]{s.isConfigured, s.isLoading, s.sources, s.selectedRailDestination, s.selectedSourceId, s.channels, s.availableGroups, s.selectedGroup, s.searchQuery, s.railAutoCollapseEnabled, s.compactMenuModeEnabled, s.hideGroupMenuEnabled, s.showChannelPreviewWindow, s.showChannelLogosInList, s.clockPosition, s.clockTimeFormat, s.channelInfoStyle, s.isDrawerOpen, s.drawerMode, s.selectedSystemMenu, s.pendingDrawerFocusTarget, s.selectedChannel, s.pendingPlaybackSelection, s.hoveredChannelId, s.favoriteChannelIds, s.favoriteChannels, s.hiddenChannelIds, s.hiddenChannels, s.recentChannels, s.sourceRuntimeStateById, s.defaultEpgEnabled, s.defaultEpgUrl, s.defaultEpgConfigs, s.defaultEpgAutoRefreshIntervalMs, s.channelPreloadMode, s.preloadUhdChannels, s.playbackDecoderMode, s.hdrPlaybackEnabled, s.hdrPlaybackSupported, s.rtspTransportMode, s.playbackKeymapSettings, s.appFontSize, s.appThemeMode, s.appUpdateAutoCheckEnabled, s.appUpdateBetaTrackEnabled, s.appUpdateTargetFlavor, s.diagnosticsFeedbackReportingEnabled, s.isAppUpdateChecking, s.appUpdateNotificationPending, s.isSettingsOpen, s.settingsPane, s.settingsHomeSelectedItem, s.settingsSelectedSourceId, s.settingsSelectedDefaultEpgConfigId, s.settingsSelectedPlaybackKey, s.settingsSelectedPlaybackBinding, s.selectedAudioTrackSelection, s.selectedSubtitleSelection, s.sourceActionSheetState, s.playbackOverlayState, s.channelNumberInputDigits, s.playbackVideoScaleMode, s.sourceDraft, s.defaultEpgConfigDraft, s.refreshingSourceIds, s.activeSourceOperationIds, s.deletingSourceIds, s.deletingSourceSnapshotsById, s.playbackTimelineState, s.playbackTimelineSeekRequest, s.playbackTimelineError, s.isProgrammeGuideRefreshing, s.refreshingProgrammeGuideSourceIds, s.localSourceWeb, s.isLocalPlaylistFileImporting, s.activeImportSourceId, s.errorMessage};
    }

    static LiveTvUiState fromFields(Object[] f) {
        // A slot holding a value of the wrong type throws ClassCastException here, while null
        // passes every cast.
        return new LiveTvUiState((Boolean) f[0],
                (Boolean) f[1],
                (List) f[2],
                (RailDestination) f[3],
                (String) f[4],
                (List) f[5],
                (List) f[6],
                (String) f[7],
                (String) f[8],
                (Boolean) f[9],
                (Boolean) f[10],
                (Boolean) f[11],
                (Boolean) f[12],
                (Boolean) f[13],
                (ScreenCorner) f[14],
                (TimeFormat) f[15],
                (OverlayPosition) f[16],
                (Boolean) f[17],
                (DrawerMode) f[18],
                (MainTab) f[19],
                (DrawerFocusTarget) f[20],
                (PlaylistChannel) f[21],
                (Reminder) f[22],
                (String) f[23],
                (List) f[24],
                (List) f[25],
                (List) f[26],
                (List) f[27],
                (List) f[28],
                (Map) f[29],
                (Boolean) f[30],
                (String) f[31],
                (List) f[32],
                (Long) f[33],
                (ChannelNavMode) f[34],
                (Boolean) f[35],
                (AutoMode) f[36],
                (Boolean) f[37],
                (Boolean) f[38],
                (Protocol) f[39],
                (KeyBindings) f[40],
                (FontSize) f[41],
                (ThemeMode) f[42],
                (Boolean) f[43],
                (Boolean) f[44],
                (DeviceType) f[45],
                (Boolean) f[46],
                (Boolean) f[47],
                (Boolean) f[48],
                (Boolean) f[49],
                (SettingKey) f[50],
                (SectionKind) f[51],
                (String) f[52],
                (String) f[53],
                (RemoteKey) f[54],
                (KeyPress) f[55],
                (AudioTrackSelection) f[56],
                (PersistedLineSubtitleSelection) f[57],
                (SourceActionSheetState) f[58],
                (OverlayState) f[59],
                (String) f[60],
                (FitMode) f[61],
                (SourceDraft) f[62],
                (EpgConfigDraft) f[63],
                (Set) f[64],
                (Set) f[65],
                (Set) f[66],
                (Map) f[67],
                (PlaybackTimelineState) f[68],
                (SeekRequest) f[69],
                (String) f[70],
                (Boolean) f[71],
                (Set) f[72],
                (LocalSourceWeb) f[73],
                (Boolean) f[74],
                (String) f[75],
                (String) f[76]);
    }

    // ---- appstate: the suspend functions that the repository's continuation frames re-enter.
    // Each runs to its end in one call, like refreshSources; the frame only holds its locals.

    /**
     * Stores a published local playlist: its source and its channels (the parsed ones, or the
     * initial ones when nothing was parsed); with select the source becomes the selected one. A
     * frame that already published returns at once, so a resumed call does not store twice.
     */
    public Object publishLocalPlaylist(PublishedLocalPlaylist playlist, boolean select, ContinuationBase completion) {
        // The playlist is kept in the frame, so a resumed call that passes null still knows it.
        // done is set only after both stores, so one frame publishes at most once. A new source is
        // appended by upsertSource (findSource gives null), and an existing one is replaced in
        // place.
        SuspendContinuation frame = completion instanceof SuspendContinuation
                ? (SuspendContinuation) completion : new SuspendContinuation(this, completion);
        if (playlist != null) {
            frame.stateFlow = playlist;
        }
        PublishedLocalPlaylist published = frame.stateFlow;
        if (published == null || frame.done) {
            return UnitValue.INSTANCE;
        }
        frame.items = published.parsedChannels != null ? published.parsedChannels : published.initialChannels;
        upsertSource(findSource(published.source.id), published.source);
        replaceChannels(published.source.id, new ArrayList(frame.items), select);
        frame.done = true;
        return UnitValue.INSTANCE;
    }

    /** Seeks to positionMs in the channel's programme; a channel that is not the selected one is played first. */
    public Object seekProgramme(PlaylistChannel channel, Long positionMs, ContinuationBase completion) {
        // Channels match by id. The seek is committed, so it gets a new sequence number; a null
        // channel just seeks in the selected one.
        PlaylistChannel selected = uiState.selectedChannel;
        if (channel != null && (selected == null || !channel.id.equals(selected.id))) {
            playChannel(channel, true);
        }
        seekTo(positionMs, true);
        return UnitValue.INSTANCE;
    }

    /** The source's stored channels in playlist order, each id once (the first one wins). */
    public Object fetchChannels(String sourceId, ContinuationBase completion) {
        // Example: [a, b, a2], where a2 has a's id, gives [a, b]. An unknown source gives an empty
        // list, and the result is always a new list.
        List channels = (List) getChannelsBySource().get(sourceId);
        LinkedHashSet ids = new LinkedHashSet();
        ArrayList result = new ArrayList();
        if (channels != null) {
            for (Object item : channels) {
                PlaylistChannel channel = (PlaylistChannel) item;
                if (ids.add(channel.id)) {
                    result.add(channel);
                }
            }
        }
        return result;
    }

    /**
     * Puts the channel in place of the stored channel with its id in its source's list (order
     * kept); the selected channel is replaced too. A channel without a playlist source, or one that
     * is not stored, changes nothing.
     */
    public Object updateChannel(PlaylistChannel channel, ContinuationBase completion) {
        // Every stored entry with the channel's id is replaced, not only the first. The map and
        // the selected channel are published as two states under one lock.
        String sourceId = channel != null ? channel.playlistSourceId : null;
        if (sourceId == null) {
            return UnitValue.INSTANCE;
        }
        synchronized (this) {
            List channels = (List) getChannelsBySource().get(sourceId);
            if (channels == null) {
                return UnitValue.INSTANCE;
            }
            ArrayList replaced = new ArrayList(channels.size());
            boolean found = false;
            for (Object item : channels) {
                if (((PlaylistChannel) item).id.equals(channel.id)) {
                    item = channel;
                    found = true;
                }
                replaced.add(item);
            }
            if (!found) {
                return UnitValue.INSTANCE;
            }
            LinkedHashMap bySource = new LinkedHashMap(getChannelsBySource());
            bySource.put(sourceId, replaced);
            setChannelsBySource(bySource);
            PlaylistChannel selected = uiState.selectedChannel;
            if (selected != null && selected.id.equals(channel.id)) {
                set(F_SELECTED_CHANNEL, channel);
            }
        }
        return UnitValue.INSTANCE;
    }

    /** The first source whose playlist URL is url, or null. */
    public Object lookupSource(String url, ContinuationBase completion) {
        // An exact string match on m3uUrl; a null url finds nothing.
        for (Object item : getSources()) {
            PlaylistSource source = (PlaylistSource) item;
            if (url != null && url.equals(source.m3uUrl)) {
                return source;
            }
        }
        return null;
    }

    /**
     * Imports the source's channels (see SourceImport.importSource) and gives them with the EPG URL
     * the stored source carries afterwards; a failure is rethrown and the stored channels stay.
     */
    public static Object fetchPlaylist(ChannelRepository repository, PlaylistSource source, ContinuationBase completion) {
        // A resumed frame passes a null source and reuses the frame's source. importSource
        // failures propagate to the caller. The EPG URL is read from the stored source after the
        // import, and the flag tells whether there is one.
        FetchPlaylistContinuation frame = completion instanceof FetchPlaylistContinuation
                ? (FetchPlaylistContinuation) completion : new FetchPlaylistContinuation(repository, completion);
        if (source != null) {
            frame.source = source;
        }
        frame.startedAt = System.currentTimeMillis();
        List channels = new SourceImport(repository).importSource(frame.source);
        PlaylistSource stored = repository.findSource(frame.source.id);
        String embeddedEpgUrl = stored != null ? stored.embeddedEpgUrl : null;
        frame.fetchResult = new SourceChannelFetchResult(embeddedEpgUrl, channels, embeddedEpgUrl != null);
        return frame.fetchResult;
    }

    /** Re-imports every source (refreshSources). */
    public Object refresh(Object unused, ContinuationBase completion) {
        // The completion is not passed on: refreshSources gets null and runs to its end in a frame
        // of its own.
        return refreshSources(null, null);
    }

    /**
     * Re-imports every configured source and gives the OperationResult (refreshAllSources); the
     * frame holds no locals, the call runs to its end.
     */
    public Object invokeSuspend(Object unused, ContinuationBase completion) {
        return refreshAllSources();
    }

    /**
     * Loads the guide of source sourceId and gives its channels their programmes (EpgRefresh's
     * fetchAll); the frame keeps the source id while the load runs, and a resumed frame gives the
     * load's OperationResult.
     */
    public Object fetchEpg(String sourceId, ContinuationBase completion) {
        // The top bit of label marks a frame being resumed, and it is cleared at once. Label 0 is
        // the first entry: the source id is kept, label becomes 1, and fetchAll's return value (a
        // result or COROUTINE_SUSPENDED) goes straight back to the caller. On resume with label 1,
        // a failure stored in result is rethrown; otherwise result is the answer.
        FetchEpgContinuation frame;
        if (completion instanceof FetchEpgContinuation && (((FetchEpgContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FetchEpgContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FetchEpgContinuation(this, completion);
        }
        if (frame.label == 0) {
            frame.key = sourceId;
            frame.label = 1;
            return EpgRefreshKt.fetchAll(this, sourceId, frame);
        }
        Bits.throwOnFailure(frame.result);
        return frame.result;
    }

    /**
     * Loads the guide of every source again, in list order (fetchEpg each); the frame keeps the
     * list, the position and the results, so a resumed frame goes on with the next source. Gives
     * one OperationResult per source.
     */
    public Object processChannels(Object unused, ContinuationBase completion) {
        // On resume, input holds the finished source's result: a failure is rethrown, otherwise
        // the result is added and the index moves on. Each suspension returns COROUTINE_SUSPENDED
        // up the chain, with the position kept in the frame. The source list is a snapshot taken
        // on first entry, so the results line up with it in order.
        ChannelImportContinuation frame;
        if (completion instanceof ChannelImportContinuation
                && (((ChannelImportContinuation) completion).resumeMarker & Integer.MIN_VALUE) != 0) {
            frame = (ChannelImportContinuation) completion;
            frame.resumeMarker -= Integer.MIN_VALUE;
            Bits.throwOnFailure(frame.input);
            frame.pendingItems.add(frame.input);
            frame.itemIndex++;
        } else {
            frame = new ChannelImportContinuation(this, completion);
            frame.items = new ArrayList(getSources());
            frame.itemCount = frame.items.size();
            frame.pendingItems = new ArrayList();
            frame.startTime = System.currentTimeMillis();
        }
        while (frame.itemIndex < frame.itemCount) {
            Object outcome = fetchEpg(((PlaylistSource) frame.items.get(frame.itemIndex)).id, frame);
            if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
            frame.pendingItems.add(outcome);
            frame.itemIndex++;
        }
        return frame.pendingItems;
    }

    /** Listeners for the one-off effects (e.g. SourceEffect) that dispatch sends after a state. */
    public final CopyOnWriteArrayList effectListeners = new CopyOnWriteArrayList();

    /** A state together with the effect that goes out once it is applied. */
    public static kotlin.Pair buildState(LiveTvUiState state, Object effect) {
        return new kotlin.Pair(state, effect);
    }

    /** Applies the state, then hands the effect to each effect listener. */
    public void dispatch(kotlin.Pair update) {
        setUiState((LiveTvUiState) update.getFirst());
        Object effect = update.getSecond();
        if (effect != null) {
            for (Object listener : effectListeners) {
                ((ActionCallback) listener).invoke(effect);
            }
        }
    }

    // ---- appstate: the calls CoroutineTask (cases 7, 8, 10, 11, 20, 21) makes on the repository.

    /** A source set to auto refresh is imported again once its last import is this old. */
    public static final long AUTO_REFRESH_INTERVAL_MS = 24L * 60L * 60L * 1000L;

    public void runAction(ChannelEvent event) {
        event.applyTo(this);
    }

    /** The holder is disposed once its scope is cancelled. */
    public boolean isDisposed() {
        // Without a scope the holder never counts as disposed.
        return coroutineScope != null && !kotlinx.coroutines.CoroutineScopeKt.isActive(coroutineScope);
    }

    public static void logError(String message, Throwable error) {
        android.util.Log.e("XPTV", message, error);
    }

    /**
     * Imports a playlist read from a local file as a new source read once (SourceImport.importText);
     * the result's message is the playlist's name and its channels are the imported ones.
     */
    public OperationResult importLocalPlaylist(ApiRequest file) {
        // A blank or null title falls back to the file name, and any other title is trimmed. The
        // result's source is whichever source is selected after the import, looked up at that
        // point. Failures of importText propagate to the caller.
        List channels = new SourceImport(this).importText(file.fileName, file.title, file.content);
        String name = file.title != null && !file.title.trim().isEmpty() ? file.title.trim() : file.fileName;
        return new OperationResult(true, false, name, findSource(getUiState().selectedSourceId), channels);
    }

    /**
     * Re-imports every source in list order. A source that fails keeps its stored channels and the
     * others are still imported; the result fails with the first failure's message, and carries
     * every stored channel.
     */
    public OperationResult refreshAllSources() {
        // Unconfigured sources are skipped. Example: with sources a, b and c, where b fails with
        // "timeout" and c also fails, the result fails with "timeout". An exception without a
        // message gives its class's simple name. The channels are those stored afterwards for
        // every source, including the old channels of failed sources.
        SourceImport importer = new SourceImport(this);
        String failure = null;
        boolean failed = false;
        for (Object item : new ArrayList(getSources())) {
            PlaylistSource source = (PlaylistSource) item;
            if (!source.isConfigured()) {
                continue;
            }
            try {
                importer.importSource(source);
            } catch (Exception e) {
                if (!failed) {
                    failed = true;
                    failure = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
                }
            }
        }
        ArrayList channels = new ArrayList();
        for (Object list : getChannelsBySource().values()) {
            channels.addAll((List) list);
        }
        return new OperationResult(!failed, false, failure, null, channels);
    }

    /** Gives the sources whose ids are keys of names their new name, and stores the source list. */
    public void renameSources(Map names) {
        // Iterates a snapshot, because upsertSource replaces the list. A source absent from names,
        // or whose name is unchanged, is left alone. The source list is saved even when nothing
        // changed.
        for (Object item : new ArrayList(getSources())) {
            PlaylistSource source = (PlaylistSource) item;
            String name = (String) names.get(source.id);
            if (name != null && !name.equals(source.name)) {
                upsertSource(source, new PlaylistSource(source.id, name, source.m3uUrl, source.epgUrl, source.importedAtEpochMs,
                        source.epgType, source.embeddedEpgUrl, source.useEmbeddedEpg, source.autoRefresh, source.userAgent,
                        source.logoTemplate, source.customHeadersRaw, source.playerBackendType, source.sourceKind, source.xtreamConfig));
            }
        }
        new SourceImport(this).saveSources();
    }

    /**
     * Imports sources, blocking: with force every configured source; with refreshOnly the sources
     * set to auto refresh (not the ones read once from a file) whose last import is at least
     * AUTO_REFRESH_INTERVAL_MS old; otherwise (a start) every configured source, shown from its
     * saved channels until then. A source that fails keeps its stored channels (SourceImport records
     * the failure). The selected source stays selected.
     */
    public void importSources(boolean force, boolean refreshOnly) {
        // Example with refreshOnly and an auto-refresh source: one last imported 30 hours ago is
        // due (30 h ≥ 24 h), one imported 10 hours ago is not, and one never imported (null) is
        // due. force wins over refreshOnly. A failed import is logged and the loop goes on with
        // the next source.
        long now = System.currentTimeMillis();
        SourceImport importer = new SourceImport(this);
        for (Object item : new ArrayList(getSources())) {
            PlaylistSource source = (PlaylistSource) item;
            if (!source.isConfigured()) {
                continue;
            }
            boolean due;
            if (force || !refreshOnly) {
                due = true;
            } else {
                due = source.autoRefresh && source.sourceKind != SourceKind.IMPORTED_ONCE
                        && (source.importedAtEpochMs == null || now - source.importedAtEpochMs >= AUTO_REFRESH_INTERVAL_MS);
            }
            if (!due) {
                continue;
            }
            try {
                importer.importSource(source, false);
            } catch (Exception e) {
                logError("Failed to import source " + source.id, e);
            }
        }
    }

    // ---- appstate: the settings calls of ActionDispatcher and SettingsActionJob.

    /** The default EPG config form's type; back to the form. */
    public void setEpgProvider(EpgType type) {
        // The draft and the page change in two separate states.
        synchronized (this) {
            set(F_DEFAULT_EPG_CONFIG_DRAFT, uiState.defaultEpgConfigDraft.withType(type));
        }
        closeEpgPicker();
    }

    /** The default EPG config form's refresh interval (ms, 0 for off); back to the form. */
    public void setEpgPage(Long intervalMs) {
        // A null interval is stored as 0, which means off.
        synchronized (this) {
            set(F_DEFAULT_EPG_CONFIG_DRAFT, uiState.defaultEpgConfigDraft.withRefreshInterval(intervalMs != null ? intervalMs : 0L));
        }
        closeEpgPicker();
    }

    /**
     * Saves the default EPG config form as the config with this id (a new id when null), in place of
     * the config with that id or after the others, and returns to the default EPG section.
     */
    public void saveDefaultEpgConfig(String id) {
        // A null id gets "epg-" plus a random UUID, so a new config never replaces an existing
        // one. Every config with the id is replaced in place, keeping the order.
        // setDefaultEpgConfigs then refreshes the default EPG switch and URL from the first
        // config.
        synchronized (this) {
            EpgConfig config = uiState.defaultEpgConfigDraft.toConfig(id != null ? id : "epg-" + java.util.UUID.randomUUID());
            ArrayList configs = new ArrayList();
            boolean replaced = false;
            for (Object item : uiState.defaultEpgConfigs) {
                if (((EpgConfig) item).id.equals(config.id)) {
                    configs.add(config);
                    replaced = true;
                } else {
                    configs.add(item);
                }
            }
            if (!replaced) {
                configs.add(config);
            }
            setDefaultEpgConfigs(configs);
        }
        openSection(SectionKind.DEFAULT_EPG);
    }

    /**
     * Removes the default EPG config with this id; the selection is cleared when it was that config,
     * and the settings return to the default EPG section, as after a save.
     */
    public void deleteDefaultEpgConfig(String id) {
        // A null id removes nothing but still republishes the configs and opens the section.
        // Deleting the first config makes the next one the default.
        synchronized (this) {
            ArrayList configs = new ArrayList();
            for (Object item : uiState.defaultEpgConfigs) {
                if (!((EpgConfig) item).id.equals(id)) {
                    configs.add(item);
                }
            }
            setDefaultEpgConfigs(configs);
            if (id != null && id.equals(uiState.settingsSelectedDefaultEpgConfigId)) {
                resetEpgSelection();
            }
        }
        openSection(SectionKind.DEFAULT_EPG);
    }

    /**
     * Saves the source form: a new source (the form's kind) or the edited one (the settings'
     * selected source), stored by a successful import of its channels (SourceImport.store); after a
     * failed one the sources stay as they were and the result carries the failure message.
     */
    public OperationResult saveSourceDraft() {
        // The name, playlist URL, server and user name are trimmed, while the password is passed
        // as typed. The Xtream fields are null for other kinds of source.
        SourceDraft draft = getUiState().sourceDraft;
        String editedId = getUiState().settingsSelectedSourceId;
        PlaylistSource existing = editedId != null ? findSource(editedId) : null;
        boolean xtream = draft.type == SourceKind.XTREAM_CODES;
        LocalSourceInput input = new LocalSourceInput(draft.displayName.trim(), draft.playlistUrl.trim(), draft.epgUrl, draft.epgType,
                draft.secondaryOption, draft.userAgent, draft.logoTemplate, draft.headers, draft.primaryOption,
                xtream ? draft.xtreamServer.trim() : null, xtream ? draft.xtreamUsername.trim() : null, xtream ? draft.xtreamPassword : null, null);
        // resolveSource keeps an existing source's auto refresh, so the edited source hands it the form's.
        PlaylistSource kind = existing != null ? new PlaylistSource(existing.id, existing.name, existing.m3uUrl, existing.epgUrl,
                existing.importedAtEpochMs, existing.epgType, existing.embeddedEpgUrl, existing.useEmbeddedEpg, draft.secondaryOption,
                existing.userAgent, existing.logoTemplate, existing.customHeadersRaw, existing.playerBackendType, existing.sourceKind,
                existing.xtreamConfig) : new PlaylistSource("", "", "", null, null, EpgType.XMLTV, null, true,
                draft.secondaryOption, "", "", "", PlayerBackend.EXOPLAYER, draft.type, null);
        // An edited source keeps its id, and a new one gets "source-" plus a random UUID. The
        // source is stored only by a successful import, so after a failure a new source is not
        // found and the result carries null.
        PlaylistSource source = PlaylistUtils.resolveSource(input, existing != null ? existing.id : "source-" + java.util.UUID.randomUUID(), kind);
        SourceImport importer = new SourceImport(this);
        try {
            List channels = importer.importSource(source);
            return new OperationResult(true, false, source.name, findSource(source.id), channels);
        } catch (Exception e) {
            String message = e.getMessage() != null && !e.getMessage().trim().isEmpty() ? e.getMessage() : e.getClass().getSimpleName();
            return new OperationResult(false, false, message, findSource(source.id), Collections.emptyList());
        }
    }

    // Playback choices the app keeps in its preferences only, under the setting's name.

    public void setPlaybackMode(String mode) {
        putPreference("playback_mode", mode);
    }

    public void setResumeMode(String mode) {
        putPreference("playback_resume_mode", mode);
    }

    public void setRetryValue(Integer value) {
        putPreference("playback_retry_count", value == null ? null : value.toString());
    }

    public void setStartDelay(Long delayMs) {
        putPreference("playback_start_delay_ms", delayMs == null ? null : delayMs.toString());
    }

    public void setPrimaryIntent(String intent) {
        putPreference("playback_primary_intent", intent);
    }

    public void setSecondaryIntent(String intent) {
        putPreference("playback_secondary_intent", intent);
    }

    public void setMetadataProvider(String provider) {
        putPreference("metadata_provider", provider);
    }

    public void setAppAction(AppAction action) {
        putPreference("app_action", action == null ? null : action.id);
    }

    private void putPreference(String key, String value) {
        // Without preferences the value is dropped silently. apply writes asynchronously, so the
        // call does not wait for the disk.
        if (preferences != null && preferences.prefs != null) {
            preferences.prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Binds the action to the key press (NONE leaves the press without an action). The change is
     * refused when afterwards no key press would open the menu, counting the default bindings.
     */
    public KeymapChange remapKey(RemoteAction action, KeyPress press) {
        // The binding is checked before it is applied. Every key with every press type is resolved
        // against the updated map, default bindings included, and the first OPEN_MENU found
        // applies it. Example: moving the only menu press to another action, with no default left
        // on OPEN_MENU, returns MENU_KEY_REQUIRED and leaves the old map in place.
        synchronized (this) {
            KeyBindings updated = uiState.playbackKeymapSettings.withBinding(press, action);
            for (RemoteKey key : RemoteKey.values()) {
                for (PressType type : PressType.values()) {
                    if (ArrayListFactory.resolveAction(updated, key, type, true) == RemoteAction.OPEN_MENU) {
                        set(F_PLAYBACK_KEYMAP_SETTINGS, updated);
                        return KeymapChange.APPLIED;
                    }
                }
            }
            return KeymapChange.MENU_KEY_REQUIRED;
        }
    }

    // ---- appstate: the source-sheet actions (ChannelCheckJob.kt); SourceActionCalls.kt runs them off the main thread.

    /** The message of a source action on a source that is missing or not configured (as ChannelCheckJob words it). */
    static final String SOURCE_MISSING_MESSAGE = "\u4fe1\u53f7\u6e90\u4e0d\u5b58\u5728\u6216\u672a\u914d\u7f6e\u3002";

    /** No refresh, other operation or deletion is running for the source. */
    public boolean isIdle(String sourceId) {
        // Reads one state for all three sets.
        LiveTvUiState state = uiState;
        return !state.refreshingSourceIds.contains(sourceId) && !state.activeSourceOperationIds.contains(sourceId)
                && !state.deletingSourceIds.contains(sourceId);
    }

    /** Marks an operation on the source as running (true) or ended (false). */
    public void setSourceOperation(String sourceId, boolean active) {
        // A set: adding an id twice keeps it once, and removing an absent id changes nothing.
        synchronized (this) {
            LinkedHashSet ids = new LinkedHashSet(uiState.activeSourceOperationIds);
            if (active) {
                ids.add(sourceId);
            } else {
                ids.remove(sourceId);
            }
            set(F_ACTIVE_SOURCE_OPERATION_IDS, Collections.unmodifiableSet(ids));
        }
    }

    /**
     * Imports the source's channels again (blocking). The result is not quiet, names the source on
     * success and carries the failure message otherwise; a failed import keeps the stored channels.
     */
    public OperationResult reimportSource(String sourceId) {
        // A missing or unconfigured source returns at once, without touching the refreshing set.
        // Otherwise the source is marked refreshing for the whole import, and the finally block
        // unmarks it on success and failure alike. On success the result carries the source as
        // stored after the import.
        PlaylistSource source = findSource(sourceId);
        if (source == null || !source.isConfigured()) {
            return new OperationResult(false, false, SOURCE_MISSING_MESSAGE, source, Collections.emptyList());
        }
        synchronized (this) {
            LinkedHashSet ids = new LinkedHashSet(uiState.refreshingSourceIds);
            ids.add(sourceId);
            set(F_REFRESHING_SOURCE_IDS, Collections.unmodifiableSet(ids));
        }
        try {
            List channels = new SourceImport(this).importSource(source);
            return new OperationResult(true, false, source.name, findSource(sourceId), channels);
        } catch (Exception e) {
            String message = e.getMessage() != null && !e.getMessage().trim().isEmpty() ? e.getMessage() : e.getClass().getSimpleName();
            return new OperationResult(false, false, message, source, Collections.emptyList());
        } finally {
            synchronized (this) {
                LinkedHashSet ids = new LinkedHashSet(uiState.refreshingSourceIds);
                ids.remove(sourceId);
                set(F_REFRESHING_SOURCE_IDS, Collections.unmodifiableSet(ids));
            }
        }
    }

    /** Shows the source's stored channels again (no download); quiet, with the channels. */
    public OperationResult reloadStoredChannels(String sourceId) {
        // replaceChannels runs the stored list through withSavedLine again and, with select false,
        // keeps the current selection. The result's second flag is true, the quiet case.
        PlaylistSource source = findSource(sourceId);
        List channels = (List) getChannelsBySource().get(sourceId);
        if (source == null || channels == null) {
            return new OperationResult(false, false, SOURCE_MISSING_MESSAGE, source, Collections.emptyList());
        }
        replaceChannels(sourceId, new ArrayList(channels), false);
        return new OperationResult(true, true, source.name, source, channels);
    }

    /** Drops the channels kept for the source; the next import fetches them again. */
    public OperationResult clearSourceChannels(String sourceId) {
        // The source stays listed and only its channels go, so a selected source shows an empty
        // list until it is imported again.
        PlaylistSource source = findSource(sourceId);
        if (source == null) {
            return new OperationResult(false, false, SOURCE_MISSING_MESSAGE, null, Collections.emptyList());
        }
        synchronized (this) {
            LinkedHashMap bySource = new LinkedHashMap(getChannelsBySource());
            bySource.remove(sourceId);
            setChannelsBySource(bySource);
        }
        return new OperationResult(true, false, source.name, source, Collections.emptyList());
    }

    /** Stores a latency check's outcome in the source's runtime state. */
    public void recordLatency(String sourceId, long checkedAtEpochMs, int checked, int reachable, Long averageLatencyMs) {
        // Only the four latency fields change. Every other field is copied from the current
        // runtime state, or from a fresh one when the source has none.
        PersistedSourceRuntimeState current = (PersistedSourceRuntimeState) uiState.sourceRuntimeStateById.get(sourceId);
        PersistedSourceRuntimeState base = current != null ? current : new PersistedSourceRuntimeState();
        setSourceRuntimeState(sourceId, new PersistedSourceRuntimeState(base.lastRefreshEpochMs, base.lastRefreshChannelCount,
                base.lastRefreshError, checkedAtEpochMs, checked, reachable, averageLatencyMs, base.lastEpgRefreshEpochMs,
                base.lastEpgRefreshError, base.lastEpgRefreshOrigin, base.capabilityScanRevision, base.capabilityScanState,
                base.capabilityTotalChannelCount, base.capabilityScannedChannelCount, base.capabilitySuccessfulChannelCount,
                base.capabilityFailedChannelCount, base.capabilityProgressEpochMs, base.capabilityScanError, base.importStage,
                base.epgImportState, base.epgImportMessage, base.previewTotalChannelCount, base.previewProcessedChannelCount,
                base.previewSuccessfulChannelCount, base.previewFailedChannelCount, base.previewProgressEpochMs));
    }

    // ---- guide refresh of single channels (EpgRefreshWork) ----

    /** The channels (by source, id and stream URL) whose stored guide a refresh job has loaded. */
    public final Set refreshedEntries = Collections.synchronizedSet(new LinkedHashSet());

    /** The channel with the guide of updated (its programmes and current and next titles); the rest stays its own. */
    public static PlaylistChannel mergeChannel(PlaylistChannel channel, PlaylistChannel updated) {
        // Only the titles and programmes come from updated; identity, stream, variants, media info
        // and the UHD flag stay the channel's own.
        return new PlaylistChannel(channel.id, channel.sourceId, channel.name, channel.streamUrl, channel.groupTitle,
                channel.logoUrl, channel.previewImageUrl, updated.currentProgramTitle, updated.nextProgramTitle,
                updated.programmes, channel.playlistSourceId, channel.playlistSourceName, channel.playlistSourceUrl,
                channel.detectedPlaybackSourceType, channel.selectedVariantIndex, channel.streamVariants, channel.mediaInfo,
                channel.isLikelyUhd, channel.tvgName);
    }
}
