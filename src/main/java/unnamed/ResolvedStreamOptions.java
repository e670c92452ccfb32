/*
 * Immutable value bundling the headers, subtitle list, manifest type, DRM configuration and
 * configuration error resolved for a stream. It compares field by field, hashes with the usual
 * multiplier 31, and prints every field in toString.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ResolvedStreamOptions {
    public final Map streamHeaders;
    public final List subtitles;
    public final ManifestType manifestType;
    public final DrmConfig drmConfiguration;
    public final ErrorCode configurationError;

    public ResolvedStreamOptions(Map headers, List subtitles, ManifestType manifestType, DrmConfig drm, ErrorCode configurationError) {
        this.streamHeaders = headers;
        this.subtitles = subtitles;
        this.manifestType = manifestType;
        this.drmConfiguration = drm;
        this.configurationError = configurationError;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedStreamOptions options)) return false;
        if (!Intrinsics.areEqual(this.streamHeaders, options.streamHeaders)) return false;
        if (!Intrinsics.areEqual(this.subtitles, options.subtitles)) return false;
        // manifestType here and configurationError below are compared by reference rather than
        // with equals, while the other three fields use null-safe equality.
        if (this.manifestType != options.manifestType) return false;
        if (!Intrinsics.areEqual(this.drmConfiguration, options.drmConfiguration)) return false;
        return this.configurationError == options.configurationError;
    }

    public int hashCode() {
        // streamHeaders and subtitles are dereferenced directly, so they must be non-null; the
        // last three fields may be null and then contribute 0. For example, header hash 1,
        // subtitle hash 2 and three nulls give ((1*31+2)*31)*31*31 = 983103.
        int result = this.streamHeaders.hashCode();
        result = ((result * 31) + this.subtitles.hashCode()) * 31;
        ManifestType type = this.manifestType;
        int hash = (result + (type != null ? type.hashCode() : 0)) * 31;
        DrmConfig drm = this.drmConfiguration;
        hash = (hash + (drm != null ? drm.hashCode() : 0)) * 31;
        ErrorCode error = this.configurationError;
        return hash + (error != null ? error.hashCode() : 0);
    }

    public String toString() {
        return "ResolvedStreamOptions(streamHeaders=" + this.streamHeaders + ", subtitles=" + this.subtitles + ", manifestType=" + this.manifestType + ", drmConfiguration=" + this.drmConfiguration + ", configurationError=" + this.configurationError + ')';
    }
}
