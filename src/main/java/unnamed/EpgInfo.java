/*
 * Picks the programme guide a source should use and holds the result as a value with
 * field-by-field equality. resolve tries three places in a fixed order and returns the first one
 * with a non-blank URL. It trims that URL and tags where it came from with an EpgMode.
 */
package unnamed;

import java.util.Objects;

/**
 * The programme guide a source uses: its URL and type, the request headers (as typed) and user
 * agent, and where it comes from.
 */
public final class EpgInfo {
    public final String url;
    public final EpgType type;
    public final String headers;
    public final String userAgent;
    public final EpgMode mode;

    public EpgInfo(String url, EpgType type, String headers, String userAgent, EpgMode mode) {
        this.url = url;
        this.type = type;
        this.headers = headers;
        this.userAgent = userAgent;
        this.mode = mode;
    }

    /**
     * The guide for a source: its own EPG URL when it has one; else the URL embedded in its
     * playlist when the source uses it; else the default guide when one is given and enabled;
     * else null.
     */
    public static EpgInfo resolve(PlaylistSource source, EpgConfig defaultConfig) {
        // A URL of only spaces counts as absent and falls through; the source must be non-null,
        // because its fields are read directly.
        if (source.epgUrl != null && !source.epgUrl.trim().isEmpty()) {
            return new EpgInfo(source.epgUrl.trim(), source.epgType, source.customHeadersRaw, source.userAgent, EpgMode.EXPLICIT);
        }
        if (source.useEmbeddedEpg && source.embeddedEpgUrl != null && !source.embeddedEpgUrl.trim().isEmpty()) {
            // Embedded guides are always typed XMLTV, while headers and user agent still come from
            // the source, as in the explicit case. For example, a null epgUrl with useEmbeddedEpg
            // set and an embedded URL of " guide.xml " gives "guide.xml" in EMBEDDED mode.
            return new EpgInfo(source.embeddedEpgUrl.trim(), EpgType.XMLTV, source.customHeadersRaw, source.userAgent,
                    EpgMode.EMBEDDED);
        }
        // A disabled default is skipped even when its URL is set, and then null is returned.
        if (defaultConfig != null && defaultConfig.enabled && defaultConfig.url != null
                && !defaultConfig.url.trim().isEmpty()) {
            return new EpgInfo(defaultConfig.url.trim(), defaultConfig.type, defaultConfig.customHeadersRaw,
                    defaultConfig.userAgent, EpgMode.DEFAULT);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgInfo)) {
            return false;
        }
        EpgInfo other = (EpgInfo) obj;
        return Objects.equals(url, other.url)
                && Objects.equals(type, other.type)
                && Objects.equals(headers, other.headers)
                && Objects.equals(userAgent, other.userAgent)
                && Objects.equals(mode, other.mode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type, headers, userAgent, mode);
    }

    @Override
    public String toString() {
        return "EpgInfo(" + "url=" + url + ", " + "type=" + type + ", " + "headers=" + headers + ", " + "userAgent=" + userAgent + ", " + "mode=" + mode + ")";
    }
}
