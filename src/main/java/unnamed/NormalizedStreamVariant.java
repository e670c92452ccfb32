/*
 * A value type whose equals and hashCode cover all six fields, so two variants that reduce alike
 * collapse to one key in a set or map. Nothing here does the reducing: callers pass fields already
 * prepared, and the constructor stores them as given, without checks or copies. toString lists
 * every field.
 */
package unnamed;

import java.util.Objects;

/** A stored line reduced to what makes two lines the same: URL, lower-cased headers, subtitles, format and DRM. */
public final class NormalizedStreamVariant {
    public final String url;
    /**
     * Compared with List.equals, which is order-sensitive: headers ["a","b"] and ["b","a"] make
     * two different variants.
     */
    public final java.util.List headers;
    public final java.util.List subtitles;
    public final ManifestType manifestType;
    public final DrmConfig drmConfiguration;
    /**
     * Takes part in equality, so a line carrying an error never equals the same line without one.
     */
    public final ErrorCode configurationError;

    public NormalizedStreamVariant(String url, java.util.List headers, java.util.List subtitles, ManifestType manifestType, DrmConfig drmConfiguration, ErrorCode configurationError) {
        this.url = url;
        // The list is stored by reference, so changing it afterwards changes this object's
        // equality and hash.
        this.headers = headers;
        this.subtitles = subtitles;
        this.manifestType = manifestType;
        this.drmConfiguration = drmConfiguration;
        this.configurationError = configurationError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalizedStreamVariant)) {
            return false;
        }
        NormalizedStreamVariant other = (NormalizedStreamVariant) obj;
        // Objects.equals treats two null parts as equal and a null against a non-null part as
        // unequal.
        return Objects.equals(url, other.url)
                && Objects.equals(headers, other.headers)
                && Objects.equals(subtitles, other.subtitles)
                && Objects.equals(manifestType, other.manifestType)
                && Objects.equals(drmConfiguration, other.drmConfiguration)
                && Objects.equals(configurationError, other.configurationError);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal variants always share a hash.
        return Objects.hash(url, headers, subtitles, manifestType, drmConfiguration, configurationError);
    }

    @Override
    public String toString() {
        return "NormalizedStreamVariant(" + "url=" + url + ", " + "headers=" + headers + ", " + "subtitles=" + subtitles + ", " + "manifestType=" + manifestType + ", " + "drmConfiguration=" + drmConfiguration + ", " + "configurationError=" + configurationError + ")";
    }
}
