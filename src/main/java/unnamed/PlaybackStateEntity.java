/*
 * Immutable record of playback and menu settings, plus the last played source, stream, channel and
 * name, compared by value. The constructor rejects null for seven string fields and accepts null
 * for the others. equals, hashCode and toString all cover the same 24 fields, so equal instances
 * hash alike.
 */
package unnamed;

public final class PlaybackStateEntity {
    public final long defaultEpgAutoRefreshIntervalMs;
    public final boolean defaultEpgEnabled;
    public final int id;
    public final String selectedSourceId;
    /**
     * Boolean settings are stored without checks, and each adds 1231 or 1237 to hashCode.
     */
    public final boolean railAutoCollapseEnabled;
    public final boolean compactMenuModeEnabled;
    public final boolean hideGroupMenuEnabled;
    public final boolean showChannelPreviewWindow;
    public final boolean showChannelLogosInList;
    public final String clockPosition;
    public final String clockTimeFormat;
    public final String channelInfoStyle;
    /**
     * The four lastPlayed fields may be null and are stored as given.
     */
    public final String lastPlayedSourceId;
    public final String lastPlayedStreamUrl;
    public final String lastPlayedChannelId;
    public final String lastPlayedName;
    public final String defaultEpgUrl;
    public final boolean adjacentChannelPreloadEnabled;
    public final String channelPreloadMode;
    public final boolean preloadUhdChannels;
    public final String playbackDecoderMode;
    public final boolean hdrPlaybackEnabled;
    public final String rtspTransportMode;
    /**
     * Stored as a plain string and never parsed here; it may be null.
     */
    public final String playbackKeymapJson;

    public PlaybackStateEntity(int id, String selectedSourceId, boolean railAutoCollapseEnabled, boolean compactMenuModeEnabled, boolean hideGroupMenuEnabled, boolean showChannelPreviewWindow, boolean showChannelLogosInList, String clockPosition, String clockTimeFormat, String channelInfoStyle, String lastPlayedSourceId, String lastPlayedStreamUrl, String lastPlayedChannelId, String lastPlayedName, boolean defaultEpgEnabled, String defaultEpgUrl, long defaultEpgAutoRefreshIntervalMs, boolean adjacentChannelPreloadEnabled, String channelPreloadMode, boolean preloadUhdChannels, String playbackDecoderMode, boolean hdrPlaybackEnabled, String rtspTransportMode, String playbackKeymapJson) {
        super();
        // clockPosition, clockTimeFormat, channelInfoStyle, defaultEpgUrl, channelPreloadMode,
        // playbackDecoderMode and rtspTransportMode must be non-null: getClass() throws
        // NullPointerException before any field is set. selectedSourceId, the four lastPlayed
        // fields and playbackKeymapJson may be null.
        clockPosition.getClass();
        clockTimeFormat.getClass();
        channelInfoStyle.getClass();
        defaultEpgUrl.getClass();
        channelPreloadMode.getClass();
        playbackDecoderMode.getClass();
        rtspTransportMode.getClass();
        this.id = id;
        this.selectedSourceId = selectedSourceId;
        this.railAutoCollapseEnabled = railAutoCollapseEnabled;
        this.compactMenuModeEnabled = compactMenuModeEnabled;
        this.hideGroupMenuEnabled = hideGroupMenuEnabled;
        this.showChannelPreviewWindow = showChannelPreviewWindow;
        this.showChannelLogosInList = showChannelLogosInList;
        this.clockPosition = clockPosition;
        this.clockTimeFormat = clockTimeFormat;
        this.channelInfoStyle = channelInfoStyle;
        this.lastPlayedSourceId = lastPlayedSourceId;
        this.lastPlayedStreamUrl = lastPlayedStreamUrl;
        this.lastPlayedChannelId = lastPlayedChannelId;
        this.lastPlayedName = lastPlayedName;
        this.defaultEpgEnabled = defaultEpgEnabled;
        this.defaultEpgUrl = defaultEpgUrl;
        this.defaultEpgAutoRefreshIntervalMs = defaultEpgAutoRefreshIntervalMs;
        this.adjacentChannelPreloadEnabled = adjacentChannelPreloadEnabled;
        this.channelPreloadMode = channelPreloadMode;
        this.preloadUhdChannels = preloadUhdChannels;
        this.playbackDecoderMode = playbackDecoderMode;
        this.hdrPlaybackEnabled = hdrPlaybackEnabled;
        this.rtspTransportMode = rtspTransportMode;
        this.playbackKeymapJson = playbackKeymapJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof matches only this exact class; null and other
        // types fall through to false.
        if (obj instanceof PlaybackStateEntity) {
            PlaybackStateEntity playbackStateEntity = (PlaybackStateEntity) obj;
            // Primitives compare with ==, strings go through ObjectsUtil.equal and the long
            // interval compares by value. Adding or removing a field means updating this chain,
            // hashCode and toString together.
            if (this.id == playbackStateEntity.id && ObjectsUtil.equal(this.selectedSourceId, playbackStateEntity.selectedSourceId) && this.railAutoCollapseEnabled == playbackStateEntity.railAutoCollapseEnabled && this.compactMenuModeEnabled == playbackStateEntity.compactMenuModeEnabled && this.hideGroupMenuEnabled == playbackStateEntity.hideGroupMenuEnabled && this.showChannelPreviewWindow == playbackStateEntity.showChannelPreviewWindow && this.showChannelLogosInList == playbackStateEntity.showChannelLogosInList && ObjectsUtil.equal(this.clockPosition, playbackStateEntity.clockPosition) && ObjectsUtil.equal(this.clockTimeFormat, playbackStateEntity.clockTimeFormat) && ObjectsUtil.equal(this.channelInfoStyle, playbackStateEntity.channelInfoStyle) && ObjectsUtil.equal(this.lastPlayedSourceId, playbackStateEntity.lastPlayedSourceId) && ObjectsUtil.equal(this.lastPlayedStreamUrl, playbackStateEntity.lastPlayedStreamUrl) && ObjectsUtil.equal(this.lastPlayedChannelId, playbackStateEntity.lastPlayedChannelId) && ObjectsUtil.equal(this.lastPlayedName, playbackStateEntity.lastPlayedName) && this.defaultEpgEnabled == playbackStateEntity.defaultEpgEnabled && ObjectsUtil.equal(this.defaultEpgUrl, playbackStateEntity.defaultEpgUrl) && this.defaultEpgAutoRefreshIntervalMs == playbackStateEntity.defaultEpgAutoRefreshIntervalMs && this.adjacentChannelPreloadEnabled == playbackStateEntity.adjacentChannelPreloadEnabled && ObjectsUtil.equal(this.channelPreloadMode, playbackStateEntity.channelPreloadMode) && this.preloadUhdChannels == playbackStateEntity.preloadUhdChannels && ObjectsUtil.equal(this.playbackDecoderMode, playbackStateEntity.playbackDecoderMode) && this.hdrPlaybackEnabled == playbackStateEntity.hdrPlaybackEnabled && ObjectsUtil.equal(this.rtspTransportMode, playbackStateEntity.rtspTransportMode) && ObjectsUtil.equal(this.playbackKeymapJson, playbackStateEntity.playbackKeymapJson)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain: each step multiplies the running value by 31 and adds the
        // next field's hash, in constructor order.
        int result = this.id * 31;
        String sourceId = this.selectedSourceId;
        // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does.
        // HashCodeUtil.combine is used for exactly the seven strings the constructor requires
        // non-null, while the nullable strings add 0 for null inline. Example: id 2 with a null
        // selectedSourceId starts at 62 + 0.
        int hash = HashCodeUtil.combine(HashCodeUtil.combine(HashCodeUtil.combine(((((((result + (sourceId == null ? 0 : sourceId.hashCode())) * 31 + (this.railAutoCollapseEnabled ? 1231 : 1237)) * 31 + (this.compactMenuModeEnabled ? 1231 : 1237)) * 31 + (this.hideGroupMenuEnabled ? 1231 : 1237)) * 31 + (this.showChannelPreviewWindow ? 1231 : 1237)) * 31 + (this.showChannelLogosInList ? 1231 : 1237)) * 31, 31, this.clockPosition), 31, this.clockTimeFormat), 31, this.channelInfoStyle);
        String playedSourceId = this.lastPlayedSourceId;
        int hash2 = (hash + (playedSourceId == null ? 0 : playedSourceId.hashCode())) * 31;
        String playedStreamUrl = this.lastPlayedStreamUrl;
        int hash3 = (hash2 + (playedStreamUrl == null ? 0 : playedStreamUrl.hashCode())) * 31;
        String playedChannelId = this.lastPlayedChannelId;
        int hash4 = (hash3 + (playedChannelId == null ? 0 : playedChannelId.hashCode())) * 31;
        String playedName = this.lastPlayedName;
        int hash5 = HashCodeUtil.combine(((hash4 + (playedName == null ? 0 : playedName.hashCode())) * 31 + (this.defaultEpgEnabled ? 1231 : 1237)) * 31, 31, this.defaultEpgUrl);
        long refreshInterval = this.defaultEpgAutoRefreshIntervalMs;
        // The long interval is folded as its high 32 bits XOR its low 32 bits, as Long.hashCode
        // does. An interval of 3600000 fits in 32 bits and contributes 3600000.
        int hash6 = HashCodeUtil.combine((HashCodeUtil.combine((HashCodeUtil.combine(((hash5 + (int) (refreshInterval ^ (refreshInterval >>> 32))) * 31 + (this.adjacentChannelPreloadEnabled ? 1231 : 1237)) * 31, 31, this.channelPreloadMode) + (this.preloadUhdChannels ? 1231 : 1237)) * 31, 31, this.playbackDecoderMode) + (this.hdrPlaybackEnabled ? 1231 : 1237)) * 31, 31, this.rtspTransportMode);
        String keymapJson = this.playbackKeymapJson;
        // The last field is added without a final multiplication by 31.
        return hash6 + (keymapJson != null ? keymapJson.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds PlaybackStateEntity(...) with the labels in constructor order. The appendFields
        // calls receive the labels and values for the middle string fields.
        StringBuilder sb = new StringBuilder("PlaybackStateEntity(id=");
        sb.append(this.id);
        sb.append(", selectedSourceId=");
        sb.append(this.selectedSourceId);
        sb.append(", railAutoCollapseEnabled=");
        sb.append(this.railAutoCollapseEnabled);
        sb.append(", compactMenuModeEnabled=");
        sb.append(this.compactMenuModeEnabled);
        sb.append(", hideGroupMenuEnabled=");
        sb.append(this.hideGroupMenuEnabled);
        sb.append(", showChannelPreviewWindow=");
        sb.append(this.showChannelPreviewWindow);
        sb.append(", showChannelLogosInList=");
        sb.append(this.showChannelLogosInList);
        sb.append(", clockPosition=");
        sb.append(this.clockPosition);
        sb.append(", clockTimeFormat=");
        RendererCapabilities.appendFields(sb, this.clockTimeFormat, ", channelInfoStyle=", this.channelInfoStyle, ", lastPlayedSourceId=");
        RendererCapabilities.appendFields(sb, this.lastPlayedSourceId, ", lastPlayedStreamUrl=", this.lastPlayedStreamUrl, ", lastPlayedChannelId=");
        RendererCapabilities.appendFields(sb, this.lastPlayedChannelId, ", lastPlayedName=", this.lastPlayedName, ", defaultEpgEnabled=");
        sb.append(this.defaultEpgEnabled);
        sb.append(", defaultEpgUrl=");
        sb.append(this.defaultEpgUrl);
        sb.append(", defaultEpgAutoRefreshIntervalMs=");
        sb.append(this.defaultEpgAutoRefreshIntervalMs);
        sb.append(", adjacentChannelPreloadEnabled=");
        sb.append(this.adjacentChannelPreloadEnabled);
        sb.append(", channelPreloadMode=");
        sb.append(this.channelPreloadMode);
        sb.append(", preloadUhdChannels=");
        sb.append(this.preloadUhdChannels);
        sb.append(", playbackDecoderMode=");
        sb.append(this.playbackDecoderMode);
        sb.append(", hdrPlaybackEnabled=");
        sb.append(this.hdrPlaybackEnabled);
        RendererCapabilities.appendFields(sb, ", rtspTransportMode=", this.rtspTransportMode, ", playbackKeymapJson=", this.playbackKeymapJson);
        sb.append(")");
        return sb.toString();
    }
}
