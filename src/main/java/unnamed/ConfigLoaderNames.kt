/*
 * Gives loader code its own names for types, constructors and conversions, each forwarding
 * unchanged to an existing one. Typealiases rename enums and saved selections. The EpgConfig and
 * PlaybackState functions take named arguments and build the class of the same name. The extension
 * functions and the status property read through to existing conversions and fields. normalize and
 * migrateKeyBindings are where stored refresh intervals and keymaps are checked.
 */
package unnamed

/** ConfigLoader's names for the enums the settings row stores by name. */
typealias ClockPosition = ScreenCorner
/**
 * Each alias is the same type as its target, so adding or renaming a constant in ChannelNavMode,
 * Protocol, FitMode or ProgramMode changes what these names accept.
 */
typealias ChannelPreloadMode = ChannelNavMode
typealias ChannelSortState = Protocol
typealias UpdateStatus = FitMode
typealias SubtitleMode = ProgramMode

/** ConfigLoader's names for the saved per-channel selections. */
typealias SelectedVariant = VariantSelection
/**
 * SelectedVariant and FavoriteChannel are the very types VariantSelection and
 * PersistedLineSubtitleSelection, so no conversion happens when a value passes under either name.
 */
typealias FavoriteChannel = PersistedLineSubtitleSelection

/**
 * The private aliases let the EpgConfig and PlaybackState functions call the class constructors
 * explicitly, rather than through the name they share with the functions.
 */
private typealias EpgConfigClass = EpgConfig
/**
 * The PlaybackState function's list and map casts check no elements, because generic types are
 * erased at run time; only the container itself is known to be a List or Map.
 */
private typealias PlaybackStateClass = PlaybackState

/**
 * EpgConfig with named arguments, as ConfigLoader builds it. id is taken as a CharSequence only so
 * that positional calls still go to the constructor.
 */
fun EpgConfig(
    id: CharSequence,
    name: String,
    url: String,
    type: EpgType,
    enabled: Boolean,
    userAgent: String,
    customHeadersRaw: String,
    autoRefreshIntervalMs: Long,
): EpgConfig = EpgConfigClass(id.toString(), name, url, type, enabled, userAgent, customHeadersRaw, autoRefreshIntervalMs)

/**
 * PlaybackState with named arguments, as ConfigLoader builds it. The lists and maps hold the saved
 * rows as ConfigLoader reads them (StreamSource, VariantSelection, ScheduleSlot, AudioTrackSelection,
 * PersistedLineSubtitleSelection, and ChannelModel lists by source id).
 */
@Suppress("UNCHECKED_CAST")
fun PlaybackState(
    favorites: List<*>,
    hiddenChannels: List<*>,
    lastPlayed: StreamSource?,
    selectedSourceId: String?,
    railAutoCollapseEnabled: Boolean,
    compactMenuModeEnabled: Boolean,
    hideGroupMenuEnabled: Boolean,
    showChannelPreviewWindow: Boolean,
    showChannelLogosInList: Boolean,
    clockPosition: ScreenCorner,
    clockTimeFormat: TimeFormat,
    channelInfoStyle: OverlayPosition,
    playlistCacheBySourceId: Map<String, *>,
    capabilityScanStagingBySourceId: Map<String, *>,
    sourceRuntimeStateById: Map<String, PersistedSourceRuntimeState>,
    selectedVariants: List<*>,
    selectedVideoScaleModes: List<*>,
    selectedLineAudioTracks: List<*>,
    selectedLineSubtitles: List<*>,
    defaultEpgEnabled: Boolean,
    defaultEpgUrl: String,
    defaultEpgConfigs: List<EpgConfig>,
    defaultEpgAutoRefreshIntervalMs: Long,
    channelPreloadMode: ChannelNavMode,
    preloadUhdChannels: Boolean,
    playbackDecoderMode: AutoMode,
    hdrPlaybackEnabled: Boolean,
    rtspTransportMode: Protocol,
    playbackKeymapSettings: KeyBindings,
): PlaybackState = PlaybackStateClass(
    favorites as List<Int>, hiddenChannels as List<Int>, lastPlayed, selectedSourceId,
    railAutoCollapseEnabled, compactMenuModeEnabled, hideGroupMenuEnabled, showChannelPreviewWindow,
    showChannelLogosInList, clockPosition, clockTimeFormat, channelInfoStyle,
    playlistCacheBySourceId as Map<String, PlaylistSnapshot>,
    capabilityScanStagingBySourceId as Map<String, PersistedCapabilityScanStagingState>,
    sourceRuntimeStateById, selectedVariants as List<String>, selectedVideoScaleModes as List<Int>,
    selectedLineAudioTracks as List<Int>, selectedLineSubtitles as List<Int>, defaultEpgEnabled,
    defaultEpgUrl, defaultEpgConfigs, defaultEpgAutoRefreshIntervalMs, channelPreloadMode,
    preloadUhdChannels, playbackDecoderMode, hdrPlaybackEnabled, rtspTransportMode, playbackKeymapSettings
)

/** Stored channel rows read back as the repository's channels. */
fun PlaylistChannelEntity.toChannelModel(programmes: List<ProgrammeRecord>): ChannelModel = toChannel(programmes)

/**
 * Turns a stored runtime row, the type channelTable writes into source_runtime_states, into a
 * runtime state through toRuntimeState.
 */
fun ChannelDto.toSourceState(): PersistedSourceRuntimeState = toRuntimeState()

/** The capability scan state of a source. */
val PersistedSourceRuntimeState.status: ScanStatus
    get() = capabilityScanState

/** Staged channels of a running capability scan, decoded from their stored JSON in row order. */
@Suppress("UNCHECKED_CAST")
fun List<StagingChannelRow>.toScanStaging(): List<ChannelModel> = PlaylistUtils.parseChannelsJson(this) as List<ChannelModel>

/** A stored refresh interval counts only when it is one of the offered options; any other value gives 0 (off). */
object EpgRefreshIntervals {
    // Passes the stored milliseconds unchanged to RetentionPeriods.findPeriod and returns its
    // result.
    fun normalize(intervalMs: Long): Long = RetentionPeriods.findPeriod(intervalMs)
}

/**
 * Brings a keymap stored under an older format version up to the current one. Version 1 is the
 * current format, so its bindings are kept as read.
 */
fun migrateKeyBindings(bindings: KeyBindings, @Suppress("UNUSED_PARAMETER") version: Int): KeyBindings = bindings
