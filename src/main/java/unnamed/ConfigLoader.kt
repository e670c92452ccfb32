/*
 * Rebuilds the saved playback state from the repository's DAO on the IO dispatcher, turning stored
 * rows into domain models and falling back to defaults wherever a row or a stored enum name is
 * missing or unparseable. load() reads settings first, because whether a settings row exists
 * decides the EPG fallback. It then builds the per-source channel caches and scan states,
 * assembles the PlaybackState, and writes the same cache maps back onto the repository.
 * parseKeymap decodes the stored keymap JSON and returns default bindings on any parse failure.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Loads the saved playback state from the database. */
class ConfigLoader(
    private val appContext: PlaybackStateRepository
) {
    /**
     * Every DAO call runs inside withContext(Dispatchers.IO), so callers can suspend from the main
     * thread while the whole load finishes off it.
     */
    suspend fun load(): PlaybackState = withContext(Dispatchers.IO) {
        val settings = appContext.dao.loadSettings()

        val epgSources = appContext.dao.loadEpgSources().map {
            // A null, blank or unknown stored type name falls back to XMLTV instead of making
            // valueOf throw.
            EpgConfig(
                id = it.id,
                name = it.name,
                url = it.url,
                type = it.type?.takeIf(String::isNotBlank)?.let { value -> runCatching { EpgType.valueOf(value) }.getOrNull() } ?: EpgType.XMLTV,
                enabled = it.enabled,
                userAgent = it.userAgent,
                customHeadersRaw = it.customHeadersRaw,
                autoRefreshIntervalMs = it.autoRefreshIntervalMs
            )
        }.ifEmpty {
            // With no EPG rows, a present settings row yields no sources, while a missing one
            // yields a single built-in enabled XMLTV entry refreshing every 86,400,000 ms (24
            // hours).
            if (settings != null) emptyList()
            else listOf(EpgConfig("legacy-default-epg", "", "https://epg.example/t.xml.gz", EpgType.XMLTV, true, "", "", 86_400_000L))
        }
        // Only the first configured source feeds the defaultEpg* fields, so list order decides
        // which source counts as the default.
        val defaultEpg = epgSources.firstOrNull()

        val channelVariants = appContext.dao.loadPlaylistChannels().groupBy { it.ownerSourceId }
        // Rows are grouped by ownerSourceId and mapped with an empty list argument, giving one
        // channel list per source id.
        val playlistCacheBySourceId = channelVariants.mapValues { it.value.map { row -> row.toChannelModel(emptyList()) } }
        // associate keeps the last row when two rows share a sourceId.
        val scanStates = appContext.dao.loadSourceRuntimeStates().associate { it.sourceId to it.toSourceState() }
        // Staged channel records are only loaded for sources that are still scanning.
        val capabilityScanStagingBySourceId = scanStates.filterValues { it.status == ScanStatus.SCANNING }
            .mapValues { appContext.dao.loadChannelRecords(it.key).toScanStaging() }

        // Nullable booleans use two defaults: "!= false" turns a missing settings row into true,
        // and "== true" turns it into false, e.g. null settings gives railAutoCollapseEnabled =
        // true and compactMenuModeEnabled = false.
        val state = PlaybackState(
            favorites = appContext.dao.loadFavorites().map { StreamSource(it.sourceId, it.streamUrl, it.channelId, it.name) },
            hiddenChannels = appContext.dao.loadExtraStreams().map { StreamSource(it.sourceId, it.streamUrl, it.channelId, it.name) },
            lastPlayed = settings?.lastPlayedStreamUrl?.let { url -> StreamSource(settings.lastPlayedSourceId.orEmpty(), url, settings.lastPlayedChannelId.orEmpty(), settings.lastPlayedName.orEmpty()) },
            selectedSourceId = settings?.selectedSourceId,
            railAutoCollapseEnabled = settings?.railAutoCollapseEnabled != false,
            compactMenuModeEnabled = settings?.compactMenuModeEnabled == true,
            hideGroupMenuEnabled = settings?.hideGroupMenuEnabled == true,
            showChannelPreviewWindow = settings?.showChannelPreviewWindow != false,
            showChannelLogosInList = settings?.showChannelLogosInList != false,
            clockPosition = (settings?.clockPosition?.let { runCatching { ClockPosition.valueOf(it) }.getOrNull() } ?: ClockPosition.OFF),
            clockTimeFormat = settings?.clockTimeFormat?.let { runCatching { TimeFormat.valueOf(it) }.getOrNull() } ?: TimeFormat.TWENTY_FOUR_HOUR,
            channelInfoStyle = settings?.channelInfoStyle?.let { runCatching { OverlayPosition.valueOf(it) }.getOrNull() } ?: OverlayPosition.TOP_RIGHT,
            playlistCacheBySourceId = playlistCacheBySourceId,
            capabilityScanStagingBySourceId = capabilityScanStagingBySourceId,
            sourceRuntimeStateById = scanStates,
            selectedVariants = appContext.dao.loadSelectedVariants().map { SelectedVariant(it.sourceId, it.channelId, it.streamUrl, it.selectedVariantIndex, it.variantIdentityKey) },
            selectedVideoScaleModes = appContext.dao.loadSchedules().map { ScheduleSlot(it.sourceId, it.channelId, runCatching { UpdateStatus.valueOf(it.scaleMode ?: "FIT") }.getOrDefault(UpdateStatus.FIT)) },
            selectedLineAudioTracks = appContext.dao.loadEntries().map { AudioTrackSelection(it.sourceId, it.streamUrl, it.language, it.label, it.roleFlags, it.channelCount, it.sampleMimeType) },
            selectedLineSubtitles = appContext.dao.loadDefaultPrograms().map {
                // A missing or unrecognised subtitle mode becomes SubtitleMode.OFF, and the other
                // fields are copied from the row as stored.
                FavoriteChannel(
                    it.sourceId,
                    it.streamUrl,
                    it.mode?.let { value -> runCatching { SubtitleMode.valueOf(value) }.getOrNull() } ?: SubtitleMode.OFF,
                    it.id,
                    it.language,
                    it.label,
                    it.roleFlags,
                    it.sampleMimeType
                )
            },
            defaultEpgEnabled = defaultEpg != null,
            defaultEpgUrl = defaultEpg?.url.orEmpty(),
            defaultEpgConfigs = epgSources,
            defaultEpgAutoRefreshIntervalMs = EpgRefreshIntervals.normalize(defaultEpg?.autoRefreshIntervalMs ?: settings?.defaultEpgAutoRefreshIntervalMs ?: 86_400_000L),
            channelPreloadMode = settings?.channelPreloadMode?.let { runCatching { ChannelPreloadMode.valueOf(it) }.getOrNull() } ?: ChannelPreloadMode.DISABLED,
            preloadUhdChannels = settings?.preloadUhdChannels == true,
            playbackDecoderMode = runCatching { AutoMode.valueOf(settings?.playbackDecoderMode ?: "AUTO") }.getOrDefault(AutoMode.AUTO),
            hdrPlaybackEnabled = settings?.hdrPlaybackEnabled != false,
            rtspTransportMode = runCatching { ChannelSortState.valueOf(settings?.rtspTransportMode ?: "UDP") }.getOrDefault(ChannelSortState.UDP),
            playbackKeymapSettings = parseKeymap(settings?.playbackKeymapJson)
        )
        // The repository keeps the loaded caches alongside the returned state.
        appContext.lastChannelSources = playlistCacheBySourceId
        // The "last" and "persisted" fields receive the same map instance, so both start out
        // identical after a load.
        appContext.persistedChannelSources = playlistCacheBySourceId
        appContext.lastStagingSources = capabilityScanStagingBySourceId
        appContext.persistedStagingSources = capabilityScanStagingBySourceId
        // The state is returned only after the repository fields are set, so they are already
        // populated when load() resumes its caller.
        state
    }

    private fun parseKeymap(json: String?): KeyBindings {
        // A null or blank JSON string skips parsing and returns default bindings.
        if (json.isNullOrBlank()) return KeyBindings()
        return runCatching {
            val root = JSONObject(json)
            // A missing version is treated as 1 and is passed on to migrateKeyBindings.
            val version = root.optInt("version", 1)
            // The linked map keeps insertion order, and a repeated key/pressType pair keeps only
            // its last action.
            val bindings = linkedMapOf<KeyPress, RemoteAction>()
            val rows = root.optJSONArray("bindings") ?: JSONArray()
            for (index in 0 until rows.length()) {
                val row = rows.getJSONObject(index)
                // Any missing field or unknown enum name throws, which discards every binding
                // parsed so far and returns KeyBindings() through getOrDefault.
                bindings[KeyPress(RemoteKey.valueOf(row.getString("key")), PressType.valueOf(row.getString("pressType")))] = RemoteAction.valueOf(row.getString("action"))
            }
            // The reverse up/down flag defaults to false when absent.
            migrateKeyBindings(KeyBindings(bindings, root.optBoolean("reverseUpDownChannelSwitching", false)), version)
        }.getOrDefault(KeyBindings())
    }
}
