/*
 * Holds one immutable snapshot of player and menu settings: favourites and hidden channels, last
 * played stream and selected source, UI toggles, clock and overlay placement, per-source caches
 * and runtime state, per-line track choices, default EPG settings, preload, decoder, HDR, RTSP
 * transport and key bindings. The no-argument constructor supplies defaults, copy$default derives
 * a changed snapshot by taking new values only where its mask bit is clear, and equals and
 * hashCode both cover the same fields, so snapshots can be compared or used as keys by value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlaybackState {
    public final AutoMode playbackDecoderMode;
    public final KeyBindings playbackKeymapSettings;
    public final String selectedSourceId;
    public final boolean compactMenuModeEnabled;
    public final boolean hdrPlaybackEnabled;
    public final boolean defaultEpgEnabled;
    public final List<EpgConfig> defaultEpgConfigs;
    public final boolean showChannelLogosInList;
    public final ScreenCorner clockPosition;
    /**
     * Keyed by source id; the two other maps of per-source state below use the same string keys.
     */
    public final Map<String, PlaylistSnapshot> playlistCacheBySourceId;
    public final OverlayPosition channelInfoStyle;
    public final Map<String, PersistedSourceRuntimeState> sourceRuntimeStateById;
    public final TimeFormat clockTimeFormat;
    public final ChannelNavMode channelPreloadMode;
    public final boolean preloadUhdChannels;
    /**
     * The default constructor sets this to 86400000 ms, which is 24 hours.
     */
    public final long defaultEpgAutoRefreshIntervalMs;
    public final List<Integer> selectedVideoScaleModes;
    public final List<Integer> selectedLineSubtitles;
    public final String defaultEpgUrl;
    public final boolean hideGroupMenuEnabled;
    public final boolean railAutoCollapseEnabled;
    /**
     * May be null; the default constructor passes null, and hashCode treats null as 0.
     */
    public final StreamSource lastPlayed;
    public final boolean showChannelPreviewWindow;
    public final List<Integer> hiddenChannels;
    public final List<Integer> favorites;
    public final List<Integer> selectedLineAudioTracks;
    public final List<String> selectedVariants;
    public final Map<String, PersistedCapabilityScanStagingState> capabilityScanStagingBySourceId;
    public final Protocol rtspTransportMode;

    // Each set bit of mask keeps the current value of the matching field instead of the given one.
    public static PlaybackState copy$default(PlaybackState playbackState, List<Integer> favorites, List<Integer> hiddenChannels, StreamSource lastPlayed, String selectedSourceId, boolean railAutoCollapseEnabled, boolean compactMenuModeEnabled, boolean hideGroupMenuEnabled, boolean showChannelPreviewWindow, boolean showChannelLogosInList, ScreenCorner clockPosition, TimeFormat clockTimeFormat, OverlayPosition channelInfoStyle, Map<String, PlaylistSnapshot> playlistCacheBySourceId, Map<String, PersistedCapabilityScanStagingState> capabilityScanStagingBySourceId, Map<String, PersistedSourceRuntimeState> sourceRuntimeStateById, ArrayList<String> selectedVariants, ArrayList<Integer> selectedVideoScaleModes, ArrayList<Integer> selectedLineAudioTracks, ArrayList<Integer> selectedLineSubtitles, boolean defaultEpgEnabled, String defaultEpgUrl, List<EpgConfig> defaultEpgConfigs, long defaultEpgAutoRefreshIntervalMs, ChannelNavMode channelPreloadMode, boolean preloadUhdChannels, AutoMode playbackDecoderMode, boolean hdrPlaybackEnabled, Protocol rtspTransportMode, KeyBindings playbackKeymapSettings, int mask) {
        // Mask bits follow constructor parameter order, from bit 0 (value 1) for favorites to bit
        // 28 (value 268435456) for playbackKeymapSettings. For example a mask of 9 (1 plus 8)
        // keeps the current favorites and selectedSourceId and takes every other field from the
        // arguments, while a mask of 0 builds the new state entirely from the arguments. Adding a
        // field means adding a parameter and the next bit here, in the same position as the
        // constructor.
        return new PlaybackState((mask & 1) != 0 ? playbackState.favorites : favorites, (mask & 2) != 0 ? playbackState.hiddenChannels : hiddenChannels, (mask & 4) != 0 ? playbackState.lastPlayed : lastPlayed, (mask & 8) != 0 ? playbackState.selectedSourceId : selectedSourceId, (mask & 16) != 0 ? playbackState.railAutoCollapseEnabled : railAutoCollapseEnabled, (mask & 32) != 0 ? playbackState.compactMenuModeEnabled : compactMenuModeEnabled, (mask & 64) != 0 ? playbackState.hideGroupMenuEnabled : hideGroupMenuEnabled, (mask & 128) != 0 ? playbackState.showChannelPreviewWindow : showChannelPreviewWindow, (mask & 256) != 0 ? playbackState.showChannelLogosInList : showChannelLogosInList, (mask & 512) != 0 ? playbackState.clockPosition : clockPosition, (mask & 1024) != 0 ? playbackState.clockTimeFormat : clockTimeFormat, (mask & 2048) != 0 ? playbackState.channelInfoStyle : channelInfoStyle, (mask & 4096) != 0 ? playbackState.playlistCacheBySourceId : playlistCacheBySourceId, (mask & 8192) != 0 ? playbackState.capabilityScanStagingBySourceId : capabilityScanStagingBySourceId, (mask & 16384) != 0 ? playbackState.sourceRuntimeStateById : sourceRuntimeStateById, (mask & 32768) != 0 ? playbackState.selectedVariants : selectedVariants, (mask & 65536) != 0 ? playbackState.selectedVideoScaleModes : selectedVideoScaleModes, (mask & 131072) != 0 ? playbackState.selectedLineAudioTracks : selectedLineAudioTracks, (mask & 262144) != 0 ? playbackState.selectedLineSubtitles : selectedLineSubtitles, (mask & 524288) != 0 ? playbackState.defaultEpgEnabled : defaultEpgEnabled, (mask & 1048576) != 0 ? playbackState.defaultEpgUrl : defaultEpgUrl, (mask & 2097152) != 0 ? playbackState.defaultEpgConfigs : defaultEpgConfigs, (mask & 4194304) != 0 ? playbackState.defaultEpgAutoRefreshIntervalMs : defaultEpgAutoRefreshIntervalMs, (mask & 8388608) != 0 ? playbackState.channelPreloadMode : channelPreloadMode, (mask & 16777216) != 0 ? playbackState.preloadUhdChannels : preloadUhdChannels, (mask & 33554432) != 0 ? playbackState.playbackDecoderMode : playbackDecoderMode, (mask & 67108864) != 0 ? playbackState.hdrPlaybackEnabled : hdrPlaybackEnabled, (mask & 134217728) != 0 ? playbackState.rtspTransportMode : rtspTransportMode, (mask & 268435456) != 0 ? playbackState.playbackKeymapSettings : playbackKeymapSettings);
    }

    /**
     * Stores each argument reference as given, so a list or map passed in is shared with the
     * caller rather than copied here.
     */
    public PlaybackState(List<Integer> favorites, List<Integer> hiddenChannels, StreamSource lastPlayed, String selectedSourceId, boolean railAutoCollapseEnabled, boolean compactMenuModeEnabled, boolean hideGroupMenuEnabled, boolean showChannelPreviewWindow, boolean showChannelLogosInList, ScreenCorner clockPosition, TimeFormat clockTimeFormat, OverlayPosition channelInfoStyle, Map<String, PlaylistSnapshot> playlistCacheBySourceId, Map<String, PersistedCapabilityScanStagingState> capabilityScanStagingBySourceId, Map<String, PersistedSourceRuntimeState> sourceRuntimeStateById, List<String> selectedVariants, List<Integer> selectedVideoScaleModes, List<Integer> selectedLineAudioTracks, List<Integer> selectedLineSubtitles, boolean defaultEpgEnabled, String defaultEpgUrl, List<EpgConfig> defaultEpgConfigs, long defaultEpgAutoRefreshIntervalMs, ChannelNavMode channelPreloadMode, boolean preloadUhdChannels, AutoMode playbackDecoderMode, boolean hdrPlaybackEnabled, Protocol rtspTransportMode, KeyBindings playbackKeymapSettings) {
        this.favorites = favorites;
        this.hiddenChannels = hiddenChannels;
        this.lastPlayed = lastPlayed;
        this.selectedSourceId = selectedSourceId;
        this.railAutoCollapseEnabled = railAutoCollapseEnabled;
        this.compactMenuModeEnabled = compactMenuModeEnabled;
        this.hideGroupMenuEnabled = hideGroupMenuEnabled;
        this.showChannelPreviewWindow = showChannelPreviewWindow;
        this.showChannelLogosInList = showChannelLogosInList;
        this.clockPosition = clockPosition;
        this.clockTimeFormat = clockTimeFormat;
        this.channelInfoStyle = channelInfoStyle;
        this.playlistCacheBySourceId = playlistCacheBySourceId;
        this.capabilityScanStagingBySourceId = capabilityScanStagingBySourceId;
        this.sourceRuntimeStateById = sourceRuntimeStateById;
        this.selectedVariants = selectedVariants;
        this.selectedVideoScaleModes = selectedVideoScaleModes;
        this.selectedLineAudioTracks = selectedLineAudioTracks;
        this.selectedLineSubtitles = selectedLineSubtitles;
        this.defaultEpgEnabled = defaultEpgEnabled;
        this.defaultEpgUrl = defaultEpgUrl;
        this.defaultEpgConfigs = defaultEpgConfigs;
        this.defaultEpgAutoRefreshIntervalMs = defaultEpgAutoRefreshIntervalMs;
        this.channelPreloadMode = channelPreloadMode;
        this.preloadUhdChannels = preloadUhdChannels;
        this.playbackDecoderMode = playbackDecoderMode;
        this.hdrPlaybackEnabled = hdrPlaybackEnabled;
        this.rtspTransportMode = rtspTransportMode;
        this.playbackKeymapSettings = playbackKeymapSettings;
    }

    /**
     * Output is labelled PlaybackStateSnapshot and lists all 29 fields in constructor order.
     */
    public String toString() {
        return "PlaybackStateSnapshot(favorites=" + this.favorites + ", hiddenChannels=" + this.hiddenChannels + ", lastPlayed=" + this.lastPlayed + ", selectedSourceId=" + this.selectedSourceId + ", railAutoCollapseEnabled=" + this.railAutoCollapseEnabled + ", compactMenuModeEnabled=" + this.compactMenuModeEnabled + ", hideGroupMenuEnabled=" + this.hideGroupMenuEnabled + ", showChannelPreviewWindow=" + this.showChannelPreviewWindow + ", showChannelLogosInList=" + this.showChannelLogosInList + ", clockPosition=" + this.clockPosition + ", clockTimeFormat=" + this.clockTimeFormat + ", channelInfoStyle=" + this.channelInfoStyle + ", playlistCacheBySourceId=" + this.playlistCacheBySourceId + ", capabilityScanStagingBySourceId=" + this.capabilityScanStagingBySourceId + ", sourceRuntimeStateById=" + this.sourceRuntimeStateById + ", selectedVariants=" + this.selectedVariants + ", selectedVideoScaleModes=" + this.selectedVideoScaleModes + ", selectedLineAudioTracks=" + this.selectedLineAudioTracks + ", selectedLineSubtitles=" + this.selectedLineSubtitles + ", defaultEpgEnabled=" + this.defaultEpgEnabled + ", defaultEpgUrl=" + this.defaultEpgUrl + ", defaultEpgConfigs=" + this.defaultEpgConfigs + ", defaultEpgAutoRefreshIntervalMs=" + this.defaultEpgAutoRefreshIntervalMs + ", channelPreloadMode=" + this.channelPreloadMode + ", preloadUhdChannels=" + this.preloadUhdChannels + ", playbackDecoderMode=" + this.playbackDecoderMode + ", hdrPlaybackEnabled=" + this.hdrPlaybackEnabled + ", rtspTransportMode=" + this.rtspTransportMode + ", playbackKeymapSettings=" + this.playbackKeymapSettings + ")";
    }

    /**
     * Defaults: empty lists and maps, no last played stream or selected source, rail
     * auto-collapse, preview window and channel logos on, compact and hide-group menus off, clock
     * hidden in 24-hour format, channel info at the top right. The default EPG is enabled, and the
     * same URL appears both as defaultEpgUrl and in the single legacy-default-epg config, each
     * with a 24-hour refresh. Preloading is disabled and UHD preload off, the decoder mode is
     * AUTO, HDR is on, RTSP uses UDP, and key bindings are new.
     */
    public PlaybackState() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, null, null, true, false, false, true, true, ScreenCorner.OFF, TimeFormat.TWENTY_FOUR_HOUR, OverlayPosition.TOP_RIGHT, EmptyMap.INSTANCE, EmptyMap.INSTANCE, EmptyMap.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, true, "https://epg.zsdc.eu.org/t.xml.gz", Executors.listOf(new EpgConfig("legacy-default-epg", "", "https://epg.zsdc.eu.org/t.xml.gz", EpgType.XMLTV, true, "", "", 86400000L)), 86400000L, ChannelNavMode.DISABLED, false, AutoMode.AUTO, true, Protocol.UDP, new KeyBindings());
    }

    /**
     * Collections, strings, lastPlayed and key bindings go through ObjectsUtil.equal, enums are
     * compared by identity, and booleans and the refresh interval by value. The chain stops at the
     * first field that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackState)) {
            return false;
        }
        PlaybackState playbackState = (PlaybackState) obj;
        if (!ObjectsUtil.equal(this.favorites, playbackState.favorites) || !ObjectsUtil.equal(this.hiddenChannels, playbackState.hiddenChannels) || !ObjectsUtil.equal(this.lastPlayed, playbackState.lastPlayed) || !ObjectsUtil.equal(this.selectedSourceId, playbackState.selectedSourceId) || this.railAutoCollapseEnabled != playbackState.railAutoCollapseEnabled || this.compactMenuModeEnabled != playbackState.compactMenuModeEnabled || this.hideGroupMenuEnabled != playbackState.hideGroupMenuEnabled || this.showChannelPreviewWindow != playbackState.showChannelPreviewWindow || this.showChannelLogosInList != playbackState.showChannelLogosInList || this.clockPosition != playbackState.clockPosition || this.clockTimeFormat != playbackState.clockTimeFormat || this.channelInfoStyle != playbackState.channelInfoStyle || !ObjectsUtil.equal(this.playlistCacheBySourceId, playbackState.playlistCacheBySourceId) || !ObjectsUtil.equal(this.capabilityScanStagingBySourceId, playbackState.capabilityScanStagingBySourceId) || !ObjectsUtil.equal(this.sourceRuntimeStateById, playbackState.sourceRuntimeStateById) || !ObjectsUtil.equal(this.selectedVariants, playbackState.selectedVariants) || !ObjectsUtil.equal(this.selectedVideoScaleModes, playbackState.selectedVideoScaleModes) || !ObjectsUtil.equal(this.selectedLineAudioTracks, playbackState.selectedLineAudioTracks) || !ObjectsUtil.equal(this.selectedLineSubtitles, playbackState.selectedLineSubtitles) || this.defaultEpgEnabled != playbackState.defaultEpgEnabled || !ObjectsUtil.equal(this.defaultEpgUrl, playbackState.defaultEpgUrl) || !ObjectsUtil.equal(this.defaultEpgConfigs, playbackState.defaultEpgConfigs) || this.defaultEpgAutoRefreshIntervalMs != playbackState.defaultEpgAutoRefreshIntervalMs || this.channelPreloadMode != playbackState.channelPreloadMode || this.preloadUhdChannels != playbackState.preloadUhdChannels || this.playbackDecoderMode != playbackState.playbackDecoderMode || this.hdrPlaybackEnabled != playbackState.hdrPlaybackEnabled || this.rtspTransportMode != playbackState.rtspTransportMode || !ObjectsUtil.equal(this.playbackKeymapSettings, playbackState.playbackKeymapSettings)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same 29 fields as equals, multiplying the running value by 31 before each next
     * field, so equal snapshots get equal codes. Fields other than lastPlayed and selectedSourceId
     * are called without a null check, so a null in any of them throws NullPointerException here.
     */
    public int hashCode() {
        int result = RendererCapabilities.hash(this.favorites.hashCode() * 31, 31, this.hiddenChannels);
        StreamSource streamSource = this.lastPlayed;
        // lastPlayed and selectedSourceId are nullable and contribute 0 when null.
        int hash = (result + (streamSource == null ? 0 : streamSource.hashCode())) * 31;
        String sourceId = this.selectedSourceId;
        // 1231 and 1237 are the codes Boolean.hashCode gives for true and false.
        int result2 = ((((((hash + (sourceId != null ? sourceId.hashCode() : 0)) * 31 + (this.railAutoCollapseEnabled ? 1231 : 1237)) * 31 + (this.compactMenuModeEnabled ? 1231 : 1237)) * 31 + (this.hideGroupMenuEnabled ? 1231 : 1237)) * 31 + (this.showChannelPreviewWindow ? 1231 : 1237)) * 31 + (this.showChannelLogosInList ? 1231 : 1237)) * 31;
        int hash2 = (this.clockPosition.hashCode() + result2) * 31;
        int hash3 = (this.clockTimeFormat.hashCode() + hash2) * 31;
        int hash4 = (this.channelInfoStyle.hashCode() + hash3) * 31;
        int hash5 = RendererCapabilities.hashMap(this.playlistCacheBySourceId, hash4, 31);
        int hash6 = RendererCapabilities.hashMap(this.capabilityScanStagingBySourceId, hash5, 31);
        int hash7 = RendererCapabilities.hash(StringFormat.hashString((RendererCapabilities.hash(RendererCapabilities.hash(RendererCapabilities.hash(RendererCapabilities.hash(RendererCapabilities.hashMap(this.sourceRuntimeStateById, hash6, 31), 31, this.selectedVariants), 31, this.selectedVideoScaleModes), 31, this.selectedLineAudioTracks), 31, this.selectedLineSubtitles) + (this.defaultEpgEnabled ? 1231 : 1237)) * 31, 31, this.defaultEpgUrl), 31, this.defaultEpgConfigs);
        long interval = this.defaultEpgAutoRefreshIntervalMs;
        // Folds the long into an int the way Long.hashCode does; the default 86400000 fits in 32
        // bits, so the upper half is zero and the value stays 86400000.
        int hash8 = ((this.channelPreloadMode.hashCode() + (hash7 + (int) (interval ^ (interval >>> 32))) * 31) * 31 + (this.preloadUhdChannels ? 1231 : 1237)) * 31;
        int hash9 = ((this.playbackDecoderMode.hashCode() + hash8) * 31 + (this.hdrPlaybackEnabled ? 1231 : 1237)) * 31;
        int hash10 = (this.rtspTransportMode.hashCode() + hash9) * 31;
        return this.playbackKeymapSettings.hashCode() + hash10;
    }
}
