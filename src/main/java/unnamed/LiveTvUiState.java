/*
 * Holds one immutable snapshot of 77 values and gives it value semantics. The constructor first
 * rejects null for a fixed set of required arguments, then stores every argument as given. The
 * static copy builds a new snapshot field by field: for each field it takes either its own
 * argument or the matching field of an existing snapshot, steered by three int bit masks, and then
 * sends the merged values back through the constructor. equals, hashCode and toString each read
 * every field in declaration order, so two snapshots compare by content rather than by identity.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and final and there are no setters, so a different value always means a
 * new instance. copy is the route shown here for deriving one instance from another while keeping
 * most of its fields.
 */
public final class LiveTvUiState {
    /**
     * Plain boolean with no null rule; equals compares it with == and hashCode folds it in as 1231
     * or 1237.
     */
    public final boolean isConfigured;
    public final boolean isLoading;
    /**
     * Required: both the constructor and copy throw NullPointerException on null. The list
     * reference is stored as given, so later changes made through it show up in this instance's
     * equals, hashCode and toString.
     */
    public final List<PlaylistSource> sources;
    /**
     * Required, and equals compares it with ==, so two snapshots match on this field only when
     * they hold the very same instance, not merely an equal one.
     */
    public final RailDestination selectedRailDestination;
    /**
     * May be null: the constructor does not check it, equals uses a null-safe test and hashCode
     * folds a null in as 0.
     */
    public final String selectedSourceId;
    /**
     * Raw List with no element type here; required non-null. It is compared with the list's own
     * equals, which under the List contract means the same elements in the same order.
     */
    public final List channels;
    /**
     * Required like channels; an empty list is accepted, only null is rejected.
     */
    public final List availableGroups;
    /**
     * May be null, handled in equals and hashCode in the same way as selectedSourceId.
     */
    public final String selectedGroup;
    public final String searchQuery;
    public final boolean railAutoCollapseEnabled;
    public final boolean compactMenuModeEnabled;
    public final boolean hideGroupMenuEnabled;
    public final boolean showChannelPreviewWindow;
    public final boolean showChannelLogosInList;
    /**
     * Required, and compared with == in equals, like the other fields between here and
     * selectedSystemMenu that are checked in the constructor.
     */
    public final ScreenCorner clockPosition;
    public final TimeFormat clockTimeFormat;
    public final OverlayPosition channelInfoStyle;
    public final boolean isDrawerOpen;
    public final DrawerMode drawerMode;
    public final MainTab selectedSystemMenu;
    /**
     * May be null. hashCode folds in only this object's value field rather than the object's own
     * hash, while equals compares whole objects, so two equal targets must also carry equal value
     * fields for the hash rule to hold.
     */
    public final DrawerFocusTarget pendingDrawerFocusTarget;
    /**
     * May be null; when present, its own equals and hashCode are used.
     */
    public final PlaylistChannel selectedChannel;
    public final Reminder pendingPlaybackSelection;
    /**
     * May be null, like the other String ids that the constructor leaves unchecked.
     */
    public final String hoveredChannelId;
    /**
     * Required. This id list and favoriteChannels are stored and compared independently, and
     * nothing in this class keeps the two in step.
     */
    public final List favoriteChannelIds;
    public final List favoriteChannels;
    /**
     * Required; like favoriteChannelIds, it is kept separately from hiddenChannels with no
     * cross-check here.
     */
    public final List hiddenChannelIds;
    public final List hiddenChannels;
    /**
     * Required; the order of its elements matters to equals and hashCode under the List contract.
     */
    public final List recentChannels;
    /**
     * Raw Map, required; compared by Map equality, which ignores entry order, so two maps with the
     * same pairs match however they were filled.
     */
    public final Map sourceRuntimeStateById;
    public final boolean defaultEpgEnabled;
    /**
     * The constructor does not check it, but copy throws NullPointerException when the merged
     * value is null, and equals and hashCode call methods on it directly.
     */
    public final String defaultEpgUrl;
    public final List defaultEpgConfigs;
    /**
     * A long, compared with == in equals; hashCode mixes its upper and lower 32 bits together
     * rather than just truncating it.
     */
    public final long defaultEpgAutoRefreshIntervalMs;
    /**
     * Required in the constructor and in copy; compared with ==.
     */
    public final ChannelNavMode channelPreloadMode;
    public final boolean preloadUhdChannels;
    public final AutoMode playbackDecoderMode;
    public final boolean hdrPlaybackEnabled;
    public final boolean hdrPlaybackSupported;
    public final Protocol rtspTransportMode;
    /**
     * The constructor does not check it, but copy rejects a null merged value; equals calls its
     * equals method directly.
     */
    public final KeyBindings playbackKeymapSettings;
    public final FontSize appFontSize;
    public final ThemeMode appThemeMode;
    public final boolean appUpdateAutoCheckEnabled;
    public final boolean appUpdateBetaTrackEnabled;
    public final DeviceType appUpdateTargetFlavor;
    public final boolean diagnosticsFeedbackReportingEnabled;
    public final boolean isAppUpdateChecking;
    public final boolean appUpdateNotificationPending;
    public final boolean isSettingsOpen;
    /**
     * Required; compared with ==, as are settingsHomeSelectedItem, settingsSelectedPlaybackKey and
     * sourceActionSheetState below.
     */
    public final SettingKey settingsPane;
    public final SectionKind settingsHomeSelectedItem;
    /**
     * May be null; this field and settingsSelectedDefaultEpgConfigId are each folded into hashCode
     * as 0 when null.
     */
    public final String settingsSelectedSourceId;
    public final String settingsSelectedDefaultEpgConfigId;
    public final RemoteKey settingsSelectedPlaybackKey;
    public final KeyPress settingsSelectedPlaybackBinding;
    /**
     * May be null, and selectedSubtitleSelection likewise; both use null-safe equality.
     */
    public final AudioTrackSelection selectedAudioTrackSelection;
    public final PersistedLineSubtitleSelection selectedSubtitleSelection;
    public final SourceActionSheetState sourceActionSheetState;
    public final OverlayState playbackOverlayState;
    /**
     * The constructor does not check it, but copy rejects a null merged value, and equals and
     * hashCode use it directly.
     */
    public final String channelNumberInputDigits;
    public final FitMode playbackVideoScaleMode;
    public final SourceDraft sourceDraft;
    public final EpgConfigDraft defaultEpgConfigDraft;
    /**
     * Raw Set, required. Equality is set equality, so two snapshots holding the same ids in a
     * different insertion order are equal and also hash the same, since under the Set contract its
     * hash is the sum of its element hashes.
     */
    public final Set refreshingSourceIds;
    public final Set activeSourceOperationIds;
    public final Set deletingSourceIds;
    /**
     * Raw Map, required; it is hashed and compared like sourceRuntimeStateById.
     */
    public final Map deletingSourceSnapshotsById;
    /**
     * The constructor does not check it, but copy rejects a null merged value, and equals and
     * hashCode call methods on it directly.
     */
    public final PlaybackTimelineState playbackTimelineState;
    /**
     * May be null; a null request adds only a multiply by 31 in hashCode.
     */
    public final SeekRequest playbackTimelineSeekRequest;
    public final String playbackTimelineError;
    public final boolean isProgrammeGuideRefreshing;
    /**
     * Declared as Set, while copy accepts only a LinkedHashSet for this argument; either way the
     * stored value is compared by Set equality.
     */
    public final Set refreshingProgrammeGuideSourceIds;
    public final LocalSourceWeb localSourceWeb;
    public final boolean isLocalPlaylistFileImporting;
    public final String activeImportSourceId;
    /**
     * May be null: unchecked in the constructor and in copy, and it is the last field in every
     * walk.
     */
    public final String errorMessage;

    /**
     * Validates before it assigns: all 31 null checks run first, so a null in any required
     * parameter throws NullPointerException and no instance is produced. Parameters left
     * unchecked, such as selectedSourceId, selectedGroup, hoveredChannelId or errorMessage, are
     * the ones that equals and hashCode treat as possibly null.
     */
    public LiveTvUiState(boolean isConfigured, boolean isLoading, List sources,
            RailDestination selectedRailDestination, String selectedSourceId, List channels,
            List availableGroups, String selectedGroup, String searchQuery,
            boolean railAutoCollapseEnabled, boolean compactMenuModeEnabled, boolean hideGroupMenuEnabled,
            boolean showChannelPreviewWindow, boolean showChannelLogosInList, ScreenCorner clockPosition,
            TimeFormat clockTimeFormat, OverlayPosition channelInfoStyle, boolean isDrawerOpen, DrawerMode drawerMode,
            MainTab selectedSystemMenu, DrawerFocusTarget pendingDrawerFocusTarget, PlaylistChannel selectedChannel,
            Reminder pendingPlaybackSelection, String hoveredChannelId, List favoriteChannelIds,
            List favoriteChannels, List hiddenChannelIds,
            List hiddenChannels, List recentChannels,
            Map sourceRuntimeStateById, boolean defaultEpgEnabled, String defaultEpgUrl,
            List defaultEpgConfigs, long defaultEpgAutoRefreshIntervalMs, ChannelNavMode channelPreloadMode,
            boolean preloadUhdChannels, AutoMode playbackDecoderMode, boolean hdrPlaybackEnabled,
            boolean hdrPlaybackSupported, Protocol rtspTransportMode, KeyBindings playbackKeymapSettings,
            FontSize appFontSize, ThemeMode appThemeMode, boolean appUpdateAutoCheckEnabled,
            boolean appUpdateBetaTrackEnabled, DeviceType appUpdateTargetFlavor,
            boolean diagnosticsFeedbackReportingEnabled, boolean isAppUpdateChecking,
            boolean appUpdateNotificationPending, boolean isSettingsOpen, SettingKey settingsPane,
            SectionKind settingsHomeSelectedItem, String settingsSelectedSourceId,
            String settingsSelectedDefaultEpgConfigId, RemoteKey settingsSelectedPlaybackKey,
            KeyPress settingsSelectedPlaybackBinding, AudioTrackSelection selectedAudioTrackSelection,
            PersistedLineSubtitleSelection selectedSubtitleSelection,
            SourceActionSheetState sourceActionSheetState, OverlayState playbackOverlayState,
            String channelNumberInputDigits, FitMode playbackVideoScaleMode, SourceDraft sourceDraft,
            EpgConfigDraft defaultEpgConfigDraft, Set refreshingSourceIds,
            Set activeSourceOperationIds, Set deletingSourceIds,
            Map deletingSourceSnapshotsById,
            PlaybackTimelineState playbackTimelineState, SeekRequest playbackTimelineSeekRequest,
            String playbackTimelineError, boolean isProgrammeGuideRefreshing,
            Set refreshingProgrammeGuideSourceIds, LocalSourceWeb localSourceWeb,
            boolean isLocalPlaylistFileImporting, String activeImportSourceId, String errorMessage) {
        // Objects.requireNonNull without a message throws a bare NullPointerException, so the
        // stack trace line is the only hint as to which argument was null.
        Objects.requireNonNull(sources);
        Objects.requireNonNull(selectedRailDestination);
        Objects.requireNonNull(channels);
        Objects.requireNonNull(availableGroups);
        Objects.requireNonNull(clockPosition);
        Objects.requireNonNull(clockTimeFormat);
        Objects.requireNonNull(channelInfoStyle);
        Objects.requireNonNull(drawerMode);
        Objects.requireNonNull(selectedSystemMenu);
        // Each of these list arguments must be present even when it has no elements; an empty list
        // passes and only null is rejected.
        Objects.requireNonNull(favoriteChannelIds);
        Objects.requireNonNull(favoriteChannels);
        Objects.requireNonNull(hiddenChannelIds);
        Objects.requireNonNull(hiddenChannels);
        Objects.requireNonNull(recentChannels);
        Objects.requireNonNull(sourceRuntimeStateById);
        Objects.requireNonNull(defaultEpgConfigs);
        Objects.requireNonNull(channelPreloadMode);
        Objects.requireNonNull(playbackDecoderMode);
        Objects.requireNonNull(rtspTransportMode);
        Objects.requireNonNull(appFontSize);
        Objects.requireNonNull(appThemeMode);
        Objects.requireNonNull(settingsPane);
        Objects.requireNonNull(settingsHomeSelectedItem);
        Objects.requireNonNull(settingsSelectedPlaybackKey);
        Objects.requireNonNull(sourceActionSheetState);
        Objects.requireNonNull(playbackVideoScaleMode);
        // The three id sets and the snapshot map must be present; empty collections are accepted.
        Objects.requireNonNull(refreshingSourceIds);
        Objects.requireNonNull(activeSourceOperationIds);
        Objects.requireNonNull(deletingSourceIds);
        Objects.requireNonNull(deletingSourceSnapshotsById);
        Objects.requireNonNull(refreshingProgrammeGuideSourceIds);
        // Plain reference assignments: the lists, sets and maps are not copied here, so this
        // instance shares them with whoever passed them in.
        this.isConfigured = isConfigured;
        this.isLoading = isLoading;
        this.sources = sources;
        this.selectedRailDestination = selectedRailDestination;
        this.selectedSourceId = selectedSourceId;
        this.channels = channels;
        this.availableGroups = availableGroups;
        this.selectedGroup = selectedGroup;
        this.searchQuery = searchQuery;
        this.railAutoCollapseEnabled = railAutoCollapseEnabled;
        this.compactMenuModeEnabled = compactMenuModeEnabled;
        this.hideGroupMenuEnabled = hideGroupMenuEnabled;
        this.showChannelPreviewWindow = showChannelPreviewWindow;
        this.showChannelLogosInList = showChannelLogosInList;
        this.clockPosition = clockPosition;
        this.clockTimeFormat = clockTimeFormat;
        this.channelInfoStyle = channelInfoStyle;
        this.isDrawerOpen = isDrawerOpen;
        this.drawerMode = drawerMode;
        this.selectedSystemMenu = selectedSystemMenu;
        this.pendingDrawerFocusTarget = pendingDrawerFocusTarget;
        this.selectedChannel = selectedChannel;
        this.pendingPlaybackSelection = pendingPlaybackSelection;
        this.hoveredChannelId = hoveredChannelId;
        this.favoriteChannelIds = favoriteChannelIds;
        this.favoriteChannels = favoriteChannels;
        this.hiddenChannelIds = hiddenChannelIds;
        this.hiddenChannels = hiddenChannels;
        this.recentChannels = recentChannels;
        this.sourceRuntimeStateById = sourceRuntimeStateById;
        this.defaultEpgEnabled = defaultEpgEnabled;
        this.defaultEpgUrl = defaultEpgUrl;
        this.defaultEpgConfigs = defaultEpgConfigs;
        this.defaultEpgAutoRefreshIntervalMs = defaultEpgAutoRefreshIntervalMs;
        this.channelPreloadMode = channelPreloadMode;
        this.preloadUhdChannels = preloadUhdChannels;
        this.playbackDecoderMode = playbackDecoderMode;
        this.hdrPlaybackEnabled = hdrPlaybackEnabled;
        this.hdrPlaybackSupported = hdrPlaybackSupported;
        this.rtspTransportMode = rtspTransportMode;
        this.playbackKeymapSettings = playbackKeymapSettings;
        this.appFontSize = appFontSize;
        this.appThemeMode = appThemeMode;
        this.appUpdateAutoCheckEnabled = appUpdateAutoCheckEnabled;
        this.appUpdateBetaTrackEnabled = appUpdateBetaTrackEnabled;
        this.appUpdateTargetFlavor = appUpdateTargetFlavor;
        this.diagnosticsFeedbackReportingEnabled = diagnosticsFeedbackReportingEnabled;
        this.isAppUpdateChecking = isAppUpdateChecking;
        this.appUpdateNotificationPending = appUpdateNotificationPending;
        this.isSettingsOpen = isSettingsOpen;
        this.settingsPane = settingsPane;
        this.settingsHomeSelectedItem = settingsHomeSelectedItem;
        this.settingsSelectedSourceId = settingsSelectedSourceId;
        this.settingsSelectedDefaultEpgConfigId = settingsSelectedDefaultEpgConfigId;
        this.settingsSelectedPlaybackKey = settingsSelectedPlaybackKey;
        this.settingsSelectedPlaybackBinding = settingsSelectedPlaybackBinding;
        this.selectedAudioTrackSelection = selectedAudioTrackSelection;
        this.selectedSubtitleSelection = selectedSubtitleSelection;
        this.sourceActionSheetState = sourceActionSheetState;
        this.playbackOverlayState = playbackOverlayState;
        this.channelNumberInputDigits = channelNumberInputDigits;
        this.playbackVideoScaleMode = playbackVideoScaleMode;
        this.sourceDraft = sourceDraft;
        this.defaultEpgConfigDraft = defaultEpgConfigDraft;
        this.refreshingSourceIds = refreshingSourceIds;
        this.activeSourceOperationIds = activeSourceOperationIds;
        this.deletingSourceIds = deletingSourceIds;
        this.deletingSourceSnapshotsById = deletingSourceSnapshotsById;
        this.playbackTimelineState = playbackTimelineState;
        this.playbackTimelineSeekRequest = playbackTimelineSeekRequest;
        this.playbackTimelineError = playbackTimelineError;
        this.isProgrammeGuideRefreshing = isProgrammeGuideRefreshing;
        this.refreshingProgrammeGuideSourceIds = refreshingProgrammeGuideSourceIds;
        this.localSourceWeb = localSourceWeb;
        this.isLocalPlaylistFileImporting = isLocalPlaylistFileImporting;
        this.activeImportSourceId = activeImportSourceId;
        this.errorMessage = errorMessage;
    }

    // Each set bit in mask, mask1 and mask2 takes that field's value from state instead of the argument.
    public static LiveTvUiState copy(LiveTvUiState state, boolean isConfigured, boolean isLoading, List sources,
            RailDestination selectedRailDestination, String selectedSourceId, List channels,
            List availableGroups, String selectedGroup, String searchQuery,
            boolean railAutoCollapseEnabled, boolean compactMenuModeEnabled, boolean hideGroupMenuEnabled,
            boolean showChannelPreviewWindow, boolean showChannelLogosInList, ScreenCorner clockPosition,
            TimeFormat clockTimeFormat, OverlayPosition channelInfoStyle, boolean isDrawerOpen, DrawerMode drawerMode,
            MainTab selectedSystemMenu, DrawerFocusTarget pendingDrawerFocusTarget, PlaylistChannel selectedChannel,
            Reminder pendingPlaybackSelection, String hoveredChannelId, List favoriteChannelIds,
            List favoriteChannels, List hiddenChannelIds, List hiddenChannels, List recentChannels,
            Map sourceRuntimeStateById, boolean defaultEpgEnabled, String defaultEpgUrl, List defaultEpgConfigs,
            long defaultEpgAutoRefreshIntervalMs, ChannelNavMode channelPreloadMode, boolean preloadUhdChannels,
            AutoMode playbackDecoderMode, boolean hdrPlaybackEnabled, boolean hdrPlaybackSupported,
            Protocol rtspTransportMode, KeyBindings playbackKeymapSettings, FontSize appFontSize,
            ThemeMode appThemeMode, boolean appUpdateAutoCheckEnabled, boolean appUpdateBetaTrackEnabled,
            DeviceType appUpdateTargetFlavor, boolean diagnosticsFeedbackReportingEnabled,
            boolean isAppUpdateChecking, boolean appUpdateNotificationPending, boolean isSettingsOpen,
            SettingKey settingsPane, SectionKind settingsHomeSelectedItem, String settingsSelectedSourceId,
            String settingsSelectedDefaultEpgConfigId, RemoteKey settingsSelectedPlaybackKey,
            KeyPress settingsSelectedPlaybackBinding, AudioTrackSelection selectedAudioTrackSelection,
            PersistedLineSubtitleSelection selectedSubtitleSelection, SourceActionSheetState sourceActionSheetState,
            OverlayState playbackOverlayState, String channelNumberInputDigits, FitMode playbackVideoScaleMode,
            SourceDraft sourceDraft, EpgConfigDraft defaultEpgConfigDraft, Set refreshingSourceIds,
            Set activeSourceOperationIds, Set deletingSourceIds, Map deletingSourceSnapshotsById,
            PlaybackTimelineState playbackTimelineState, SeekRequest playbackTimelineSeekRequest,
            String playbackTimelineError, boolean isProgrammeGuideRefreshing,
            LinkedHashSet refreshingProgrammeGuideSourceIds, LocalSourceWeb localSourceWeb,
            boolean isLocalPlaylistFileImporting, String activeImportSourceId, String errorMessage,
            int mask, int mask1, int mask2) {
        // Bit k of mask selects constructor parameter k + 1, bit k of mask1 selects parameter k +
        // 33, and bit k of mask2 selects parameter k + 65, following the declaration order of the
        // 77 fields. Example: to replace only searchQuery, pass mask = ~0x100, mask1 = -1 and
        // mask2 = 0x1FFF; every other field then comes from state.
        isConfigured = (mask & 0x1) != 0 ? state.isConfigured : isConfigured;
        isLoading = (mask & 0x2) != 0 ? state.isLoading : isLoading;
        // A null argument does no harm when its bit is set, because this merge runs before the
        // null checks below: sources = null with bit 0x4 set becomes state.sources and passes.
        sources = (mask & 0x4) != 0 ? state.sources : sources;
        selectedRailDestination = (mask & 0x8) != 0 ? state.selectedRailDestination : selectedRailDestination;
        selectedSourceId = (mask & 0x10) != 0 ? state.selectedSourceId : selectedSourceId;
        channels = (mask & 0x20) != 0 ? state.channels : channels;
        availableGroups = (mask & 0x40) != 0 ? state.availableGroups : availableGroups;
        selectedGroup = (mask & 0x80) != 0 ? state.selectedGroup : selectedGroup;
        searchQuery = (mask & 0x100) != 0 ? state.searchQuery : searchQuery;
        railAutoCollapseEnabled = (mask & 0x200) != 0 ? state.railAutoCollapseEnabled : railAutoCollapseEnabled;
        compactMenuModeEnabled = (mask & 0x400) != 0 ? state.compactMenuModeEnabled : compactMenuModeEnabled;
        hideGroupMenuEnabled = (mask & 0x800) != 0 ? state.hideGroupMenuEnabled : hideGroupMenuEnabled;
        showChannelPreviewWindow = (mask & 0x1000) != 0 ? state.showChannelPreviewWindow : showChannelPreviewWindow;
        showChannelLogosInList = (mask & 0x2000) != 0 ? state.showChannelLogosInList : showChannelLogosInList;
        clockPosition = (mask & 0x4000) != 0 ? state.clockPosition : clockPosition;
        clockTimeFormat = (mask & 0x8000) != 0 ? state.clockTimeFormat : clockTimeFormat;
        channelInfoStyle = (mask & 0x10000) != 0 ? state.channelInfoStyle : channelInfoStyle;
        isDrawerOpen = (mask & 0x20000) != 0 ? state.isDrawerOpen : isDrawerOpen;
        drawerMode = (mask & 0x40000) != 0 ? state.drawerMode : drawerMode;
        selectedSystemMenu = (mask & 0x80000) != 0 ? state.selectedSystemMenu : selectedSystemMenu;
        pendingDrawerFocusTarget = (mask & 0x100000) != 0 ? state.pendingDrawerFocusTarget : pendingDrawerFocusTarget;
        // With the bit clear, a nullable field such as selectedChannel takes its argument even
        // when that argument is null, which is how a caller can clear it; with the bit set,
        // state's value is kept.
        selectedChannel = (mask & 0x200000) != 0 ? state.selectedChannel : selectedChannel;
        pendingPlaybackSelection = (mask & 0x400000) != 0 ? state.pendingPlaybackSelection : pendingPlaybackSelection;
        hoveredChannelId = (mask & 0x800000) != 0 ? state.hoveredChannelId : hoveredChannelId;
        favoriteChannelIds = (mask & 0x1000000) != 0 ? state.favoriteChannelIds : favoriteChannelIds;
        favoriteChannels = (mask & 0x2000000) != 0 ? state.favoriteChannels : favoriteChannels;
        hiddenChannelIds = (mask & 0x4000000) != 0 ? state.hiddenChannelIds : hiddenChannelIds;
        hiddenChannels = (mask & 0x8000000) != 0 ? state.hiddenChannels : hiddenChannels;
        recentChannels = (mask & 0x10000000) != 0 ? state.recentChannels : recentChannels;
        sourceRuntimeStateById = (mask & 0x20000000) != 0 ? state.sourceRuntimeStateById : sourceRuntimeStateById;
        defaultEpgEnabled = (mask & 0x40000000) != 0 ? state.defaultEpgEnabled : defaultEpgEnabled;
        // As an int, 0x80000000 is Integer.MIN_VALUE, so this bit is set exactly when mask is
        // negative; mask = -1 therefore takes all 32 first-group fields from state, defaultEpgUrl
        // included.
        defaultEpgUrl = (mask & 0x80000000) != 0 ? state.defaultEpgUrl : defaultEpgUrl;
        // mask1 starts again at bit 0 with defaultEpgConfigs, the 33rd parameter.
        defaultEpgConfigs = (mask1 & 0x1) != 0 ? state.defaultEpgConfigs : defaultEpgConfigs;
        defaultEpgAutoRefreshIntervalMs = (mask1 & 0x2) != 0 ? state.defaultEpgAutoRefreshIntervalMs
                : defaultEpgAutoRefreshIntervalMs;
        channelPreloadMode = (mask1 & 0x4) != 0 ? state.channelPreloadMode : channelPreloadMode;
        preloadUhdChannels = (mask1 & 0x8) != 0 ? state.preloadUhdChannels : preloadUhdChannels;
        playbackDecoderMode = (mask1 & 0x10) != 0 ? state.playbackDecoderMode : playbackDecoderMode;
        hdrPlaybackEnabled = (mask1 & 0x20) != 0 ? state.hdrPlaybackEnabled : hdrPlaybackEnabled;
        hdrPlaybackSupported = (mask1 & 0x40) != 0 ? state.hdrPlaybackSupported : hdrPlaybackSupported;
        rtspTransportMode = (mask1 & 0x80) != 0 ? state.rtspTransportMode : rtspTransportMode;
        playbackKeymapSettings = (mask1 & 0x100) != 0 ? state.playbackKeymapSettings : playbackKeymapSettings;
        appFontSize = (mask1 & 0x200) != 0 ? state.appFontSize : appFontSize;
        appThemeMode = (mask1 & 0x400) != 0 ? state.appThemeMode : appThemeMode;
        appUpdateAutoCheckEnabled = (mask1 & 0x800) != 0 ? state.appUpdateAutoCheckEnabled : appUpdateAutoCheckEnabled;
        appUpdateBetaTrackEnabled = (mask1 & 0x1000) != 0 ? state.appUpdateBetaTrackEnabled : appUpdateBetaTrackEnabled;
        appUpdateTargetFlavor = (mask1 & 0x2000) != 0 ? state.appUpdateTargetFlavor : appUpdateTargetFlavor;
        diagnosticsFeedbackReportingEnabled = (mask1 & 0x4000) != 0 ? state.diagnosticsFeedbackReportingEnabled
                : diagnosticsFeedbackReportingEnabled;
        isAppUpdateChecking = (mask1 & 0x8000) != 0 ? state.isAppUpdateChecking : isAppUpdateChecking;
        appUpdateNotificationPending = (mask1 & 0x10000) != 0 ? state.appUpdateNotificationPending
                : appUpdateNotificationPending;
        // Example for this group: mask1 = 0xFFFDFFFF clears only bit 0x20000, so every mask1 field
        // comes from state except isSettingsOpen, which takes its argument.
        isSettingsOpen = (mask1 & 0x20000) != 0 ? state.isSettingsOpen : isSettingsOpen;
        settingsPane = (mask1 & 0x40000) != 0 ? state.settingsPane : settingsPane;
        settingsHomeSelectedItem = (mask1 & 0x80000) != 0 ? state.settingsHomeSelectedItem : settingsHomeSelectedItem;
        settingsSelectedSourceId = (mask1 & 0x100000) != 0 ? state.settingsSelectedSourceId : settingsSelectedSourceId;
        settingsSelectedDefaultEpgConfigId = (mask1 & 0x200000) != 0 ? state.settingsSelectedDefaultEpgConfigId
                : settingsSelectedDefaultEpgConfigId;
        settingsSelectedPlaybackKey = (mask1 & 0x400000) != 0 ? state.settingsSelectedPlaybackKey
                : settingsSelectedPlaybackKey;
        settingsSelectedPlaybackBinding = (mask1 & 0x800000) != 0 ? state.settingsSelectedPlaybackBinding
                : settingsSelectedPlaybackBinding;
        selectedAudioTrackSelection = (mask1 & 0x1000000) != 0 ? state.selectedAudioTrackSelection
                : selectedAudioTrackSelection;
        selectedSubtitleSelection = (mask1 & 0x2000000) != 0 ? state.selectedSubtitleSelection
                : selectedSubtitleSelection;
        sourceActionSheetState = (mask1 & 0x4000000) != 0 ? state.sourceActionSheetState : sourceActionSheetState;
        playbackOverlayState = (mask1 & 0x8000000) != 0 ? state.playbackOverlayState : playbackOverlayState;
        channelNumberInputDigits = (mask1 & 0x10000000) != 0 ? state.channelNumberInputDigits : channelNumberInputDigits;
        playbackVideoScaleMode = (mask1 & 0x20000000) != 0 ? state.playbackVideoScaleMode : playbackVideoScaleMode;
        sourceDraft = (mask1 & 0x40000000) != 0 ? state.sourceDraft : sourceDraft;
        // Bit 31 of mask1 is again the sign bit: any negative mask1 takes defaultEpgConfigDraft
        // from state.
        defaultEpgConfigDraft = (mask1 & 0x80000000) != 0 ? state.defaultEpgConfigDraft : defaultEpgConfigDraft;
        // mask2 uses only its low 13 bits, 0x1 through 0x1000, one for each of the last 13 fields;
        // higher bits have no effect.
        refreshingSourceIds = (mask2 & 0x1) != 0 ? state.refreshingSourceIds : refreshingSourceIds;
        activeSourceOperationIds = (mask2 & 0x2) != 0 ? state.activeSourceOperationIds : activeSourceOperationIds;
        deletingSourceIds = (mask2 & 0x4) != 0 ? state.deletingSourceIds : deletingSourceIds;
        deletingSourceSnapshotsById = (mask2 & 0x8) != 0 ? state.deletingSourceSnapshotsById
                : deletingSourceSnapshotsById;
        playbackTimelineState = (mask2 & 0x10) != 0 ? state.playbackTimelineState : playbackTimelineState;
        playbackTimelineSeekRequest = (mask2 & 0x20) != 0 ? state.playbackTimelineSeekRequest
                : playbackTimelineSeekRequest;
        playbackTimelineError = (mask2 & 0x40) != 0 ? state.playbackTimelineError : playbackTimelineError;
        isProgrammeGuideRefreshing = (mask2 & 0x80) != 0 ? state.isProgrammeGuideRefreshing
                : isProgrammeGuideRefreshing;
        // A new local is needed because the parameter is typed LinkedHashSet while state's field
        // is only a Set, so the chosen value cannot be written back into the parameter. The local
        // carries either one to the null check and to the constructor.
        Set refreshingGuideSourceIds = (mask2 & 0x100) != 0 ? state.refreshingProgrammeGuideSourceIds
                : refreshingProgrammeGuideSourceIds;
        localSourceWeb = (mask2 & 0x200) != 0 ? state.localSourceWeb : localSourceWeb;
        isLocalPlaylistFileImporting = (mask2 & 0x400) != 0 ? state.isLocalPlaylistFileImporting
                : isLocalPlaylistFileImporting;
        activeImportSourceId = (mask2 & 0x800) != 0 ? state.activeImportSourceId : activeImportSourceId;
        // The final field; with bit 0x1000 clear and a null argument, the new snapshot's
        // errorMessage is null.
        errorMessage = (mask2 & 0x1000) != 0 ? state.errorMessage : errorMessage;
        // These checks follow the merge, so they test the values the new instance will actually
        // receive. Besides the constructor's own required fields, this list also rejects null for
        // defaultEpgUrl, playbackKeymapSettings, channelNumberInputDigits and
        // playbackTimelineState.
        Objects.requireNonNull(state);
        Objects.requireNonNull(sources);
        Objects.requireNonNull(selectedRailDestination);
        Objects.requireNonNull(channels);
        Objects.requireNonNull(availableGroups);
        Objects.requireNonNull(clockPosition);
        Objects.requireNonNull(clockTimeFormat);
        Objects.requireNonNull(channelInfoStyle);
        Objects.requireNonNull(drawerMode);
        Objects.requireNonNull(selectedSystemMenu);
        Objects.requireNonNull(favoriteChannelIds);
        Objects.requireNonNull(favoriteChannels);
        Objects.requireNonNull(hiddenChannelIds);
        Objects.requireNonNull(hiddenChannels);
        Objects.requireNonNull(recentChannels);
        Objects.requireNonNull(sourceRuntimeStateById);
        Objects.requireNonNull(defaultEpgUrl);
        Objects.requireNonNull(defaultEpgConfigs);
        Objects.requireNonNull(channelPreloadMode);
        Objects.requireNonNull(playbackDecoderMode);
        Objects.requireNonNull(rtspTransportMode);
        Objects.requireNonNull(playbackKeymapSettings);
        Objects.requireNonNull(appFontSize);
        Objects.requireNonNull(appThemeMode);
        Objects.requireNonNull(settingsPane);
        Objects.requireNonNull(settingsHomeSelectedItem);
        Objects.requireNonNull(settingsSelectedPlaybackKey);
        Objects.requireNonNull(sourceActionSheetState);
        Objects.requireNonNull(channelNumberInputDigits);
        Objects.requireNonNull(playbackVideoScaleMode);
        Objects.requireNonNull(refreshingSourceIds);
        Objects.requireNonNull(activeSourceOperationIds);
        Objects.requireNonNull(deletingSourceIds);
        Objects.requireNonNull(deletingSourceSnapshotsById);
        Objects.requireNonNull(playbackTimelineState);
        Objects.requireNonNull(refreshingGuideSourceIds);
        // Building through the constructor runs its checks again, so every instance, however it
        // was made, meets the constructor's non-null rules. Fields whose bit was set share the
        // very same references as state, collections included.
        return new LiveTvUiState(isConfigured, isLoading, sources, selectedRailDestination, selectedSourceId, channels, availableGroups, selectedGroup,
                searchQuery, railAutoCollapseEnabled, compactMenuModeEnabled, hideGroupMenuEnabled, showChannelPreviewWindow, showChannelLogosInList, clockPosition, clockTimeFormat, channelInfoStyle,
                isDrawerOpen, drawerMode, selectedSystemMenu, pendingDrawerFocusTarget, selectedChannel, pendingPlaybackSelection, hoveredChannelId, favoriteChannelIds,
                favoriteChannels, hiddenChannelIds, hiddenChannels, recentChannels, sourceRuntimeStateById, defaultEpgEnabled, defaultEpgUrl, defaultEpgConfigs, defaultEpgAutoRefreshIntervalMs,
                channelPreloadMode, preloadUhdChannels, playbackDecoderMode, hdrPlaybackEnabled, hdrPlaybackSupported, rtspTransportMode, playbackKeymapSettings, appFontSize, appThemeMode,
                appUpdateAutoCheckEnabled, appUpdateBetaTrackEnabled, appUpdateTargetFlavor, diagnosticsFeedbackReportingEnabled, isAppUpdateChecking, appUpdateNotificationPending, isSettingsOpen,
                settingsPane, settingsHomeSelectedItem, settingsSelectedSourceId, settingsSelectedDefaultEpgConfigId, settingsSelectedPlaybackKey, settingsSelectedPlaybackBinding,
                selectedAudioTrackSelection, selectedSubtitleSelection, sourceActionSheetState, playbackOverlayState, channelNumberInputDigits, playbackVideoScaleMode, sourceDraft,
                defaultEpgConfigDraft, refreshingSourceIds, activeSourceOperationIds, deletingSourceIds, deletingSourceSnapshotsById, playbackTimelineState, playbackTimelineSeekRequest,
                playbackTimelineError, isProgrammeGuideRefreshing, refreshingGuideSourceIds, localSourceWeb, isLocalPlaylistFileImporting, activeImportSourceId, errorMessage);
    }

    /**
     * Returns true at once for the same reference. Otherwise other must be a LiveTvUiState whose
     * 77 fields all match, checked in declaration order and stopping at the first mismatch; a null
     * or foreign other fails the instanceof test.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Three kinds of test are mixed here. == is used for the booleans, the long and the
            // fields compared by reference, such as selectedRailDestination and clockPosition.
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; it is used
            // for nullable fields and for collections. A direct equals call on this instance's
            // value is used for fields such as searchQuery, defaultEpgUrl and sourceDraft.
            return other instanceof LiveTvUiState
                    && this.isConfigured == ((LiveTvUiState) other).isConfigured
                    && this.isLoading == ((LiveTvUiState) other).isLoading
                    && Intrinsics.areEqual(this.sources, ((LiveTvUiState) other).sources)
                    && this.selectedRailDestination == ((LiveTvUiState) other).selectedRailDestination
                    && Intrinsics.areEqual(this.selectedSourceId, ((LiveTvUiState) other).selectedSourceId)
                    && Intrinsics.areEqual(this.channels, ((LiveTvUiState) other).channels)
                    && Intrinsics.areEqual(this.availableGroups, ((LiveTvUiState) other).availableGroups)
                    && Intrinsics.areEqual(this.selectedGroup, ((LiveTvUiState) other).selectedGroup)
                    && this.searchQuery.equals(((LiveTvUiState) other).searchQuery)
                    && this.railAutoCollapseEnabled == ((LiveTvUiState) other).railAutoCollapseEnabled
                    && this.compactMenuModeEnabled == ((LiveTvUiState) other).compactMenuModeEnabled
                    && this.hideGroupMenuEnabled == ((LiveTvUiState) other).hideGroupMenuEnabled
                    && this.showChannelPreviewWindow == ((LiveTvUiState) other).showChannelPreviewWindow
                    && this.showChannelLogosInList == ((LiveTvUiState) other).showChannelLogosInList
                    && this.clockPosition == ((LiveTvUiState) other).clockPosition
                    && this.clockTimeFormat == ((LiveTvUiState) other).clockTimeFormat
                    && this.channelInfoStyle == ((LiveTvUiState) other).channelInfoStyle
                    && this.isDrawerOpen == ((LiveTvUiState) other).isDrawerOpen
                    && this.drawerMode == ((LiveTvUiState) other).drawerMode
                    && this.selectedSystemMenu == ((LiveTvUiState) other).selectedSystemMenu
                    && Intrinsics.areEqual(this.pendingDrawerFocusTarget, ((LiveTvUiState) other).pendingDrawerFocusTarget)
                    && Intrinsics.areEqual(this.selectedChannel, ((LiveTvUiState) other).selectedChannel)
                    && Intrinsics.areEqual(this.pendingPlaybackSelection, ((LiveTvUiState) other).pendingPlaybackSelection)
                    && Intrinsics.areEqual(this.hoveredChannelId, ((LiveTvUiState) other).hoveredChannelId)
                    && Intrinsics.areEqual(this.favoriteChannelIds, ((LiveTvUiState) other).favoriteChannelIds)
                    && Intrinsics.areEqual(this.favoriteChannels, ((LiveTvUiState) other).favoriteChannels)
                    && Intrinsics.areEqual(this.hiddenChannelIds, ((LiveTvUiState) other).hiddenChannelIds)
                    && Intrinsics.areEqual(this.hiddenChannels, ((LiveTvUiState) other).hiddenChannels)
                    && Intrinsics.areEqual(this.recentChannels, ((LiveTvUiState) other).recentChannels)
                    && Intrinsics.areEqual(this.sourceRuntimeStateById, ((LiveTvUiState) other).sourceRuntimeStateById)
                    && this.defaultEpgEnabled == ((LiveTvUiState) other).defaultEpgEnabled
                    && this.defaultEpgUrl.equals(((LiveTvUiState) other).defaultEpgUrl)
                    && Intrinsics.areEqual(this.defaultEpgConfigs, ((LiveTvUiState) other).defaultEpgConfigs)
                    && this.defaultEpgAutoRefreshIntervalMs == ((LiveTvUiState) other).defaultEpgAutoRefreshIntervalMs
                    && this.channelPreloadMode == ((LiveTvUiState) other).channelPreloadMode
                    && this.preloadUhdChannels == ((LiveTvUiState) other).preloadUhdChannels
                    && this.playbackDecoderMode == ((LiveTvUiState) other).playbackDecoderMode
                    && this.hdrPlaybackEnabled == ((LiveTvUiState) other).hdrPlaybackEnabled
                    && this.hdrPlaybackSupported == ((LiveTvUiState) other).hdrPlaybackSupported
                    && this.rtspTransportMode == ((LiveTvUiState) other).rtspTransportMode
                    && this.playbackKeymapSettings.equals(((LiveTvUiState) other).playbackKeymapSettings)
                    && this.appFontSize == ((LiveTvUiState) other).appFontSize
                    && this.appThemeMode == ((LiveTvUiState) other).appThemeMode
                    && this.appUpdateAutoCheckEnabled == ((LiveTvUiState) other).appUpdateAutoCheckEnabled
                    && this.appUpdateBetaTrackEnabled == ((LiveTvUiState) other).appUpdateBetaTrackEnabled
                    && this.appUpdateTargetFlavor == ((LiveTvUiState) other).appUpdateTargetFlavor
                    && this.diagnosticsFeedbackReportingEnabled == ((LiveTvUiState) other).diagnosticsFeedbackReportingEnabled
                    && this.isAppUpdateChecking == ((LiveTvUiState) other).isAppUpdateChecking
                    && this.appUpdateNotificationPending == ((LiveTvUiState) other).appUpdateNotificationPending
                    && this.isSettingsOpen == ((LiveTvUiState) other).isSettingsOpen
                    && this.settingsPane == ((LiveTvUiState) other).settingsPane
                    && this.settingsHomeSelectedItem == ((LiveTvUiState) other).settingsHomeSelectedItem
                    && Intrinsics.areEqual(this.settingsSelectedSourceId, ((LiveTvUiState) other).settingsSelectedSourceId)
                    && Intrinsics.areEqual(this.settingsSelectedDefaultEpgConfigId, ((LiveTvUiState) other).settingsSelectedDefaultEpgConfigId)
                    && this.settingsSelectedPlaybackKey == ((LiveTvUiState) other).settingsSelectedPlaybackKey
                    && this.settingsSelectedPlaybackBinding.equals(((LiveTvUiState) other).settingsSelectedPlaybackBinding)
                    && Intrinsics.areEqual(this.selectedAudioTrackSelection, ((LiveTvUiState) other).selectedAudioTrackSelection)
                    && Intrinsics.areEqual(this.selectedSubtitleSelection, ((LiveTvUiState) other).selectedSubtitleSelection)
                    && this.sourceActionSheetState == ((LiveTvUiState) other).sourceActionSheetState
                    && this.playbackOverlayState.equals(((LiveTvUiState) other).playbackOverlayState)
                    && this.channelNumberInputDigits.equals(((LiveTvUiState) other).channelNumberInputDigits)
                    && this.playbackVideoScaleMode == ((LiveTvUiState) other).playbackVideoScaleMode
                    && this.sourceDraft.equals(((LiveTvUiState) other).sourceDraft)
                    && this.defaultEpgConfigDraft.equals(((LiveTvUiState) other).defaultEpgConfigDraft)
                    && Intrinsics.areEqual(this.refreshingSourceIds, ((LiveTvUiState) other).refreshingSourceIds)
                    && Intrinsics.areEqual(this.activeSourceOperationIds, ((LiveTvUiState) other).activeSourceOperationIds)
                    && Intrinsics.areEqual(this.deletingSourceIds, ((LiveTvUiState) other).deletingSourceIds)
                    && Intrinsics.areEqual(this.deletingSourceSnapshotsById, ((LiveTvUiState) other).deletingSourceSnapshotsById)
                    && this.playbackTimelineState.equals(((LiveTvUiState) other).playbackTimelineState)
                    && Intrinsics.areEqual(this.playbackTimelineSeekRequest, ((LiveTvUiState) other).playbackTimelineSeekRequest)
                    && Intrinsics.areEqual(this.playbackTimelineError, ((LiveTvUiState) other).playbackTimelineError)
                    && this.isProgrammeGuideRefreshing == ((LiveTvUiState) other).isProgrammeGuideRefreshing
                    && Intrinsics.areEqual(this.refreshingProgrammeGuideSourceIds, ((LiveTvUiState) other).refreshingProgrammeGuideSourceIds)
                    && this.localSourceWeb.equals(((LiveTvUiState) other).localSourceWeb)
                    && this.isLocalPlaylistFileImporting == ((LiveTvUiState) other).isLocalPlaylistFileImporting
                    && Intrinsics.areEqual(this.activeImportSourceId, ((LiveTvUiState) other).activeImportSourceId)
                    && Intrinsics.areEqual(this.errorMessage, ((LiveTvUiState) other).errorMessage);
        } else {
            // Reflexive shortcut: comparing an instance with itself skips the field walk entirely.
            return true;
        }
    }

    /**
     * The usual 31-multiplier fold over all fields in the same declaration order that equals uses.
     * Any field added to equals needs a matching step here, so that equal snapshots keep equal
     * hashes. int overflow simply wraps around.
     */
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With
        // isConfigured true and isLoading false, the fold reaches 1231 * 31 + 1237 = 39398 after
        // two steps.
        int result = this.isConfigured ? 1231 : 1237;
        result = result * 31 + (this.isLoading ? 1231 : 1237);
        result = result * 31 + this.sources.hashCode();
        result = result * 31 + this.selectedRailDestination.hashCode();
        // A null field adds 0, so only the multiply by 31 remains; the same pattern repeats for
        // every nullable field below.
        if (this.selectedSourceId == null) {
            result *= 31;
        } else {
            // The String cast has no runtime effect because the field is already declared String.
            result = result * 31 + ((String) this.selectedSourceId).hashCode();
        }

        result = result * 31 + this.channels.hashCode();
        result = result * 31 + this.availableGroups.hashCode();
        if (this.selectedGroup == null) {
            result *= 31;
        } else {
            result = result * 31 + ((String) this.selectedGroup).hashCode();
        }

        // Two steps in one expression: first searchQuery, then railAutoCollapseEnabled as 1231 or
        // 1237.
        result = (result * 31 + this.searchQuery.hashCode()) * 31 + (this.railAutoCollapseEnabled ? 1231 : 1237);
        result = result * 31 + (this.compactMenuModeEnabled ? 1231 : 1237);
        result = result * 31 + (this.hideGroupMenuEnabled ? 1231 : 1237);
        result = result * 31 + (this.showChannelPreviewWindow ? 1231 : 1237);
        result = result * 31 + (this.showChannelLogosInList ? 1231 : 1237);
        result = result * 31 + this.clockPosition.hashCode();
        result = result * 31 + this.clockTimeFormat.hashCode();
        result = result * 31 + this.channelInfoStyle.hashCode();
        result = result * 31 + (this.isDrawerOpen ? 1231 : 1237);
        result = result * 31 + this.drawerMode.hashCode();
        result = result * 31 + this.selectedSystemMenu.hashCode();
        if (this.pendingDrawerFocusTarget == null) {
            result *= 31;
        } else {
            // Only the target's value field feeds the hash here, not the target's own hashCode.
            result = result * 31 + this.pendingDrawerFocusTarget.value.hashCode();
        }

        if (this.selectedChannel == null) {
            result *= 31;
        } else {
            result = result * 31 + this.selectedChannel.hashCode();
        }

        if (this.pendingPlaybackSelection == null) {
            result *= 31;
        } else {
            result = result * 31 + this.pendingPlaybackSelection.hashCode();
        }

        if (this.hoveredChannelId == null) {
            result *= 31;
        } else {
            result = result * 31 + ((String) this.hoveredChannelId).hashCode();
        }

        // Five lists and one map folded in one nested expression; each inner group multiplies by
        // 31 before adding the next field, exactly as separate steps would.
        result = (((((result * 31 + this.favoriteChannelIds.hashCode()) * 31
                + this.favoriteChannels.hashCode()) * 31
                + this.hiddenChannelIds.hashCode()) * 31
                + this.hiddenChannels.hashCode()) * 31
                + this.recentChannels.hashCode()) * 31
                + this.sourceRuntimeStateById.hashCode();
        result = result * 31 + (this.defaultEpgEnabled ? 1231 : 1237);
        // defaultEpgAutoRefreshIntervalMs is mixed as (int)(v ^ (v >>> 32)), the Long.hashCode
        // formula. An interval of 3600000 yields 3600000, while 4294967296 (2^32) yields 1,
        // because the high word 1 is XORed into the low word 0.
        result = (((result * 31 + this.defaultEpgUrl.hashCode()) * 31 + this.defaultEpgConfigs.hashCode())
                * 31
                + (int) (this.defaultEpgAutoRefreshIntervalMs ^ (this.defaultEpgAutoRefreshIntervalMs >>> 32)))
                * 31
                + this.channelPreloadMode.hashCode();
        result = result * 31 + (this.preloadUhdChannels ? 1231 : 1237);
        result = result * 31 + this.playbackDecoderMode.hashCode();
        result = result * 31 + (this.hdrPlaybackEnabled ? 1231 : 1237);
        result = result * 31 + (this.hdrPlaybackSupported ? 1231 : 1237);
        result = result * 31 + this.rtspTransportMode.hashCode();
        result = result * 31 + this.playbackKeymapSettings.hashCode();
        result = result * 31 + this.appFontSize.hashCode();
        result = result * 31 + this.appThemeMode.hashCode();
        result = result * 31 + (this.appUpdateAutoCheckEnabled ? 1231 : 1237);
        result = result * 31 + (this.appUpdateBetaTrackEnabled ? 1231 : 1237);
        result = result * 31 + this.appUpdateTargetFlavor.hashCode();
        result = result * 31 + (this.diagnosticsFeedbackReportingEnabled ? 1231 : 1237);
        result = result * 31 + (this.isAppUpdateChecking ? 1231 : 1237);
        result = result * 31 + (this.appUpdateNotificationPending ? 1231 : 1237);
        result = result * 31 + (this.isSettingsOpen ? 1231 : 1237);
        result = result * 31 + this.settingsPane.hashCode();
        result = result * 31 + this.settingsHomeSelectedItem.hashCode();
        if (this.settingsSelectedSourceId == null) {
            result *= 31;
        } else {
            result = result * 31 + ((String) this.settingsSelectedSourceId).hashCode();
        }

        if (this.settingsSelectedDefaultEpgConfigId == null) {
            result *= 31;
        } else {
            result = result * 31 + ((String) this.settingsSelectedDefaultEpgConfigId).hashCode();
        }

        // settingsSelectedPlaybackKey and settingsSelectedPlaybackBinding are folded in one step;
        // the binding's own hashCode is called without a null branch.
        result = (result * 31 + this.settingsSelectedPlaybackKey.hashCode())
                * 31
                + this.settingsSelectedPlaybackBinding.hashCode();
        if (this.selectedAudioTrackSelection == null) {
            result *= 31;
        } else {
            result = result * 31 + this.selectedAudioTrackSelection.hashCode();
        }

        if (this.selectedSubtitleSelection == null) {
            result *= 31;
        } else {
            result = result * 31 + this.selectedSubtitleSelection.hashCode();
        }

        result = result * 31 + this.sourceActionSheetState.hashCode();
        result = (result * 31 + this.playbackOverlayState.hashCode()) * 31 + this.channelNumberInputDigits.hashCode();
        result = result * 31 + this.playbackVideoScaleMode.hashCode();
        result = (result * 31 + this.sourceDraft.hashCode()) * 31 + this.defaultEpgConfigDraft.hashCode();
        // The three id sets and the snapshot map are added in declaration order; their hashes do
        // not depend on iteration order, so the same ids inserted differently give the same
        // result.
        result = ((((result * 31 + this.refreshingSourceIds.hashCode()) * 31)
                + this.activeSourceOperationIds.hashCode())
                * 31
                + this.deletingSourceIds.hashCode())
                * 31
                + this.deletingSourceSnapshotsById.hashCode();
        result = result * 31 + this.playbackTimelineState.hashCode();
        if (this.playbackTimelineSeekRequest == null) {
            result *= 31;
        } else {
            result = result * 31 + this.playbackTimelineSeekRequest.hashCode();
        }

        if (this.playbackTimelineError == null) {
            result *= 31;
        } else {
            result = result * 31 + this.playbackTimelineError.hashCode();
        }

        result = result * 31 + (this.isProgrammeGuideRefreshing ? 1231 : 1237);
        // refreshingProgrammeGuideSourceIds, localSourceWeb and isLocalPlaylistFileImporting are
        // folded in one expression, in declaration order.
        result = (((result * 31 + this.refreshingProgrammeGuideSourceIds.hashCode()) * 31 + this.localSourceWeb.hashCode())
                * 31)
                + (this.isLocalPlaylistFileImporting ? 1231 : 1237);
        if (this.activeImportSourceId == null) {
            result *= 31;
        } else {
            result = result * 31 + ((String) this.activeImportSourceId).hashCode();
        }

        if (this.errorMessage == null) {
            result *= 31;
        } else {
            result = result * 31 + ((String) this.errorMessage).hashCode();
        }

        // The result depends on step order: swapping two steps changes the hash, though any two
        // equal snapshots still agree with each other.
        return result;
    }

    /**
     * Prints every field as name=value in declaration order inside LiveTvUiState(...). String
     * concatenation prints null fields as null and collections through their own toString, so the
     * output grows with the full sources and channels lists.
     */
    @Override
    public final String toString() {
        return "LiveTvUiState(isConfigured=" + this.isConfigured
                + ", isLoading=" + this.isLoading
                + ", sources=" + this.sources
                + ", selectedRailDestination=" + this.selectedRailDestination
                + ", selectedSourceId=" + this.selectedSourceId
                + ", channels=" + this.channels
                + ", availableGroups=" + this.availableGroups
                + ", selectedGroup=" + this.selectedGroup
                + ", searchQuery=" + this.searchQuery
                + ", railAutoCollapseEnabled=" + this.railAutoCollapseEnabled
                + ", compactMenuModeEnabled=" + this.compactMenuModeEnabled
                + ", hideGroupMenuEnabled=" + this.hideGroupMenuEnabled
                + ", showChannelPreviewWindow=" + this.showChannelPreviewWindow
                + ", showChannelLogosInList=" + this.showChannelLogosInList
                + ", clockPosition=" + this.clockPosition
                + ", clockTimeFormat=" + this.clockTimeFormat
                + ", channelInfoStyle=" + this.channelInfoStyle
                + ", isDrawerOpen=" + this.isDrawerOpen
                + ", drawerMode=" + this.drawerMode
                + ", selectedSystemMenu=" + this.selectedSystemMenu
                + ", pendingDrawerFocusTarget=" + this.pendingDrawerFocusTarget
                + ", selectedChannel=" + this.selectedChannel
                + ", pendingPlaybackSelection=" + this.pendingPlaybackSelection
                + ", hoveredChannelId=" + this.hoveredChannelId
                + ", favoriteChannelIds=" + this.favoriteChannelIds
                + ", favoriteChannels=" + this.favoriteChannels
                + ", hiddenChannelIds=" + this.hiddenChannelIds
                + ", hiddenChannels=" + this.hiddenChannels
                + ", recentChannels=" + this.recentChannels
                + ", sourceRuntimeStateById=" + this.sourceRuntimeStateById
                + ", defaultEpgEnabled=" + this.defaultEpgEnabled
                + ", defaultEpgUrl=" + this.defaultEpgUrl
                + ", defaultEpgConfigs=" + this.defaultEpgConfigs
                + ", defaultEpgAutoRefreshIntervalMs=" + this.defaultEpgAutoRefreshIntervalMs
                + ", channelPreloadMode=" + this.channelPreloadMode
                + ", preloadUhdChannels=" + this.preloadUhdChannels
                + ", playbackDecoderMode=" + this.playbackDecoderMode
                + ", hdrPlaybackEnabled=" + this.hdrPlaybackEnabled
                + ", hdrPlaybackSupported=" + this.hdrPlaybackSupported
                + ", rtspTransportMode=" + this.rtspTransportMode
                + ", playbackKeymapSettings=" + this.playbackKeymapSettings
                + ", appFontSize=" + this.appFontSize
                + ", appThemeMode=" + this.appThemeMode
                + ", appUpdateAutoCheckEnabled=" + this.appUpdateAutoCheckEnabled
                + ", appUpdateBetaTrackEnabled=" + this.appUpdateBetaTrackEnabled
                + ", appUpdateTargetFlavor=" + this.appUpdateTargetFlavor
                + ", diagnosticsFeedbackReportingEnabled=" + this.diagnosticsFeedbackReportingEnabled
                + ", isAppUpdateChecking=" + this.isAppUpdateChecking
                + ", appUpdateNotificationPending=" + this.appUpdateNotificationPending
                + ", isSettingsOpen=" + this.isSettingsOpen
                + ", settingsPane=" + this.settingsPane
                + ", settingsHomeSelectedItem=" + this.settingsHomeSelectedItem
                + ", settingsSelectedSourceId=" + this.settingsSelectedSourceId
                + ", settingsSelectedDefaultEpgConfigId=" + this.settingsSelectedDefaultEpgConfigId
                + ", settingsSelectedPlaybackKey=" + this.settingsSelectedPlaybackKey
                + ", settingsSelectedPlaybackBinding=" + this.settingsSelectedPlaybackBinding
                + ", selectedAudioTrackSelection=" + this.selectedAudioTrackSelection
                + ", selectedSubtitleSelection=" + this.selectedSubtitleSelection
                + ", sourceActionSheetState=" + this.sourceActionSheetState
                + ", playbackOverlayState=" + this.playbackOverlayState
                + ", channelNumberInputDigits=" + this.channelNumberInputDigits
                + ", playbackVideoScaleMode=" + this.playbackVideoScaleMode
                + ", sourceDraft=" + this.sourceDraft
                + ", defaultEpgConfigDraft=" + this.defaultEpgConfigDraft
                + ", refreshingSourceIds=" + this.refreshingSourceIds
                + ", activeSourceOperationIds=" + this.activeSourceOperationIds
                + ", deletingSourceIds=" + this.deletingSourceIds
                + ", deletingSourceSnapshotsById=" + this.deletingSourceSnapshotsById
                + ", playbackTimelineState=" + this.playbackTimelineState
                + ", playbackTimelineSeekRequest=" + this.playbackTimelineSeekRequest
                + ", playbackTimelineError=" + this.playbackTimelineError
                + ", isProgrammeGuideRefreshing=" + this.isProgrammeGuideRefreshing
                + ", refreshingProgrammeGuideSourceIds=" + this.refreshingProgrammeGuideSourceIds
                + ", localSourceWeb=" + this.localSourceWeb
                + ", isLocalPlaylistFileImporting=" + this.isLocalPlaylistFileImporting
                + ", activeImportSourceId=" + this.activeImportSourceId
                + ", errorMessage=" + this.errorMessage
                + ")";
    }
}
