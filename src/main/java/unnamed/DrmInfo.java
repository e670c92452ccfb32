/*
 * A base holding the four DRM values exactly as passed, without null checks; DrmConfig fills it
 * from its own constructor.
 */
package unnamed;

import java.util.Map;

/**
 * A stream's DRM as the Media3 source builder reads it: the scheme (its ordinal picks Widevine,
 * PlayReady or ClearKey), the license server URL, the headers sent to it and, for ClearKey, the
 * local key-set response used instead of a server. DrmConfig is the stored form that carries it.
 */
public abstract class DrmInfo {
    public final DrmType scheme;
    public final String licenseUrl;
    /**
     * A raw Map; in a fully built DrmConfig it is never null, because that constructor checks it.
     */
    public final Map headers;
    public final String configData;

    public DrmInfo(DrmType scheme, String licenseUrl, Map headers, String configData) {
        this.scheme = scheme;
        this.licenseUrl = licenseUrl;
        this.headers = headers;
        this.configData = configData;
    }
}
