/*
 * An immutable description of a playlist source: where its channels come from (an M3U URL or an
 * Xtream server config), its EPG settings, request headers, user agent, logo template and player
 * backend. The helpers branch on the SourceKind ordinal. Ordinals 0 and 1 use m3uUrl and ordinal 2
 * uses xtreamConfig, so reordering SourceKind's constants changes their results. toPlaylist turns
 * a non-Xtream source into a load request. copyWith replaces only the import time and embedded EPG
 * URL.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;
import kotlin.text.StringsKt;

public final class PlaylistSource {

    public final String id;
    public final String name;
    public final String m3uUrl;
    public final String epgUrl;
    public final Long importedAtEpochMs;
    public final EpgType epgType;
    public final String embeddedEpgUrl;
    public final boolean useEmbeddedEpg;
    public final boolean autoRefresh;
    public final String userAgent;
    public final String logoTemplate;
    public final String customHeadersRaw;
    public final PlayerBackend playerBackendType;
    public final SourceKind sourceKind;
    public final XtreamSourceConfig xtreamConfig;

    // Set bits of i replace the matching arguments with their default values.
    public PlaylistSource(String id, String name, String m3uUrl, String epgUrl, Long importedAtEpochMs, EpgType epgType, String embeddedEpgUrl, boolean useEmbeddedEpg, boolean autoRefresh, String userAgent, String logoTemplate, String customHeadersRaw, PlayerBackend playerBackendType, SourceKind sourceKind, XtreamSourceConfig xtreamConfig, int i) {
        // Bits 1, 2, 4 and 8 are never read, so id, name, m3uUrl and epgUrl always come from the
        // arguments. For example, i = 16 | 512 = 528 yields a null import time and an empty user
        // agent, and the rest stay as passed.
        this(id, name, m3uUrl, epgUrl, (i & 16) != 0 ? null : importedAtEpochMs, (i & 32) != 0 ? EpgType.XMLTV : epgType, (i & 64) != 0 ? null : embeddedEpgUrl, (i & 128) != 0 ? true : useEmbeddedEpg, (i & 256) != 0 ? true : autoRefresh, (i & 512) != 0 ? "" : userAgent, (i & 1024) != 0 ? "" : logoTemplate, (i & 2048) != 0 ? "" : customHeadersRaw, (i & 4096) != 0 ? PlayerBackend.EXOPLAYER : playerBackendType, (i & 8192) != 0 ? SourceKind.REMOTE_URL : sourceKind, (i & 16384) != 0 ? null : xtreamConfig);
    }

    public PlaylistSource(String id, String name, String m3uUrl, String epgUrl, Long importedAtEpochMs, EpgType epgType, String embeddedEpgUrl, boolean useEmbeddedEpg, boolean autoRefresh, String userAgent, String logoTemplate, String customHeadersRaw, PlayerBackend playerBackendType, SourceKind sourceKind, XtreamSourceConfig xtreamConfig) {
        // Null checks
        id.getClass();
        name.getClass();
        m3uUrl.getClass();
        epgType.getClass();
        userAgent.getClass();
        logoTemplate.getClass();
        customHeadersRaw.getClass();
        playerBackendType.getClass();
        sourceKind.getClass();
        // epgUrl, importedAtEpochMs, embeddedEpgUrl and xtreamConfig may be null. Every other
        // field is checked non-null above.
        this.id = id;
        this.name = name;
        this.m3uUrl = m3uUrl;
        this.epgUrl = epgUrl;
        this.importedAtEpochMs = importedAtEpochMs;
        this.epgType = epgType;
        this.embeddedEpgUrl = embeddedEpgUrl;
        this.useEmbeddedEpg = useEmbeddedEpg;
        this.autoRefresh = autoRefresh;
        this.userAgent = userAgent;
        this.logoTemplate = logoTemplate;
        this.customHeadersRaw = customHeadersRaw;
        this.playerBackendType = playerBackendType;
        this.sourceKind = sourceKind;
        this.xtreamConfig = xtreamConfig;
    }

    /**
     * Bit 16 keeps the source's own import time and bit 64 its own embedded EPG URL. Otherwise l
     * and str replace them, even when null. copyWith(s, 123L, null, 64) sets the import time to
     * 123 and leaves the embedded URL unchanged.
     */
    public static PlaylistSource copyWith(PlaylistSource playlistSource, Long l, String str, int i) {
        if ((i & 16) != 0) {
            l = playlistSource.importedAtEpochMs;
        }
        if ((i & 64) != 0) {
            str = playlistSource.embeddedEpgUrl;
        }
        return new PlaylistSource(playlistSource.id, playlistSource.name, playlistSource.m3uUrl, playlistSource.epgUrl, l, playlistSource.epgType, str, playlistSource.useEmbeddedEpg, playlistSource.autoRefresh, playlistSource.userAgent, playlistSource.logoTemplate, playlistSource.customHeadersRaw, playlistSource.playerBackendType, playlistSource.sourceKind, playlistSource.xtreamConfig);
    }

    public final String getCacheKey() {
        int i = this.sourceKind.ordinal();
        String str = null;
        // For ordinal 2, a missing config or server URL falls back to "", so the key is built from
        // the name alone with an empty second part. Any other ordinal fails via
        // noWhenBranchMatched.
        if (i == 0 || i == 1) {
            str = this.m3uUrl;
        } else if (i == 2) {
            XtreamSourceConfig xtreamSourceConfig = this.xtreamConfig;
            if (xtreamSourceConfig != null) {
                str = xtreamSourceConfig.serverUrl;
            }
            if (str == null) {
                str = "";
            }
        } else {
            Assertions.noWhenBranchMatched();
            return null;
        }
        return DebugLog.joinKey(this.name, str);
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isConfigured() {
        // Ordinal 2 needs a config whose server URL, username and password are all non-blank. A
        // password of "  " makes the source unconfigured.
        int i = this.sourceKind.ordinal();
        if (i == 0 || i == 1) {
            return !StringsKt.isBlank(this.m3uUrl);
        }
        if (i != 2) {
            Assertions.noWhenBranchMatched();
            return false;
        }
        XtreamSourceConfig xtreamSourceConfig = this.xtreamConfig;
        return (xtreamSourceConfig == null || StringsKt.isBlank(xtreamSourceConfig.serverUrl) || StringsKt.isBlank(xtreamSourceConfig.username) || StringsKt.isBlank(xtreamSourceConfig.password)) ? false : true;
    }

    public final PlaylistLoadRequest toPlaylist() {
        PlaylistSource playlistSource = this;
        // Xtream sources are refused here and never reach the load request below.
        if (playlistSource.sourceKind == SourceKind.XTREAM_CODES) {
            Preconditions.fail("Xtream Codes sources must be loaded through the Xtream loader.");
            return null;
        }
        // resolveEpg is called twice, once for the URL and once for the type. A null result leaves
        // the URL null and the type XMLTV.
        EpgInfo epgInfo = DebugLog.resolveEpg(playlistSource, null);
        String str = epgInfo != null ? epgInfo.url : null;
        EpgInfo epgInfo2 = DebugLog.resolveEpg(playlistSource, null);
        EpgType epgType = epgInfo2 != null ? epgInfo2.type : null;
        if (epgType == null) {
            epgType = EpgType.XMLTV;
        }
        Serializable parsedHeaders = DebugLog.parseHeaders(playlistSource.customHeadersRaw);
        // parseHeaders returns either a ResultFailure or the header map. On failure the request
        // goes out with no custom headers instead of failing.
        Map headers = (Map) (parsedHeaders instanceof ResultFailure ? EmptyMap.INSTANCE : parsedHeaders);
        // The user agent and logo template are trimmed here but stored untrimmed in the source.
        return new PlaylistLoadRequest(playlistSource.m3uUrl, str, epgType, headers, StringsKt.trim(playlistSource.userAgent).toString(), StringsKt.trim(playlistSource.logoTemplate).toString(), playlistSource.playerBackendType);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistSource)) {
            return false;
        }
        PlaylistSource playlistSource = (PlaylistSource) other;
        // Compares all fifteen fields. Enums are compared by identity, and the nullable fields
        // through ObjectsUtil.areEqual.
        if (!ObjectsUtil.areEqual(this.id, playlistSource.id) || !ObjectsUtil.areEqual(this.name, playlistSource.name) || !ObjectsUtil.areEqual(this.m3uUrl, playlistSource.m3uUrl) || !ObjectsUtil.areEqual(this.epgUrl, playlistSource.epgUrl) || !ObjectsUtil.areEqual(this.importedAtEpochMs, playlistSource.importedAtEpochMs) || this.epgType != playlistSource.epgType || !ObjectsUtil.areEqual(this.embeddedEpgUrl, playlistSource.embeddedEpgUrl) || this.useEmbeddedEpg != playlistSource.useEmbeddedEpg || this.autoRefresh != playlistSource.autoRefresh || !ObjectsUtil.areEqual(this.userAgent, playlistSource.userAgent) || !ObjectsUtil.areEqual(this.logoTemplate, playlistSource.logoTemplate) || !ObjectsUtil.areEqual(this.customHeadersRaw, playlistSource.customHeadersRaw) || this.playerBackendType != playlistSource.playerBackendType || this.sourceKind != playlistSource.sourceKind || !ObjectsUtil.areEqual(this.xtreamConfig, playlistSource.xtreamConfig)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Null nullable fields add 0,
        // and booleans add 1231 for true and 1237 for false.
        int hash = StringFormat.mixHash(StringFormat.mixHash(this.id.hashCode() * 31, 31, this.name), 31, this.m3uUrl);
        String str = this.epgUrl;
        int epgUrlHash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.importedAtEpochMs;
        int epgTypeHash = (this.epgType.hashCode() + ((epgUrlHash + (l == null ? 0 : l.hashCode())) * 31)) * 31;
        String str2 = this.embeddedEpgUrl;
        int textHash = StringFormat.mixHash(StringFormat.mixHash(StringFormat.mixHash((((((epgTypeHash + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.useEmbeddedEpg ? 1231 : 1237)) * 31) + (this.autoRefresh ? 1231 : 1237)) * 31, 31, this.userAgent), 31, this.logoTemplate), 31, this.customHeadersRaw);
        int kindHash = (this.sourceKind.hashCode() + ((this.playerBackendType.hashCode() + textHash) * 31)) * 31;
        XtreamSourceConfig xtreamSourceConfig = this.xtreamConfig;
        return kindHash + (xtreamSourceConfig != null ? xtreamSourceConfig.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = RendererCapabilities.newBuilder("PlaylistSource(id=", this.id, ", name=", this.name, ", m3uUrl=");
        RendererCapabilities.appendAll(builder, this.m3uUrl, ", epgUrl=", this.epgUrl, ", importedAtEpochMs=");
        builder.append(this.importedAtEpochMs);
        builder.append(", epgType=");
        builder.append(this.epgType);
        builder.append(", embeddedEpgUrl=");
        builder.append(this.embeddedEpgUrl);
        builder.append(", useEmbeddedEpg=");
        builder.append(this.useEmbeddedEpg);
        // The autoRefresh field is printed under the label "autoRefreshConfig".
        builder.append(", autoRefreshConfig=");
        builder.append(this.autoRefresh);
        builder.append(", userAgent=");
        builder.append(this.userAgent);
        builder.append(", logoTemplate=");
        RendererCapabilities.appendAll(builder, this.logoTemplate, ", customHeadersRaw=", this.customHeadersRaw, ", playerBackendType=");
        builder.append(this.playerBackendType);
        builder.append(", sourceKind=");
        builder.append(this.sourceKind);
        builder.append(", xtreamConfig=");
        builder.append(this.xtreamConfig);
        builder.append(")");
        return builder.toString();
    }
}
