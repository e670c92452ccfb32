/*
 * Immutable result of parsing one stream variant: its URL, optional name, request headers,
 * subtitles, manifest type, DRM settings, configuration error and catch-up source. Equality and
 * hashing cover all eight fields, and toString lists them in declaration order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ParsedStreamVariant {
    /**
     * equals and hashCode call methods on url directly, so it must be non-null for them to work.
     */
    public final String url;
    public final String name;
    public final Map headers;
    public final List subtitles;
    public final ManifestType manifestType;
    public final DrmConfig drmConfiguration;
    public final ErrorCode configurationError;
    public final CatchupSource catchupSource;

    public ParsedStreamVariant(String url, String name, Map headers, List subtitles, ManifestType manifestType, DrmConfig drmConfiguration, ErrorCode configurationError, CatchupSource catchupSource) {
        // headers and subtitles are required and throw NullPointerException when null; every other
        // field may be null.
        headers.getClass();
        subtitles.getClass();
        this.url = url;
        this.name = name;
        this.headers = headers;
        this.subtitles = subtitles;
        this.manifestType = manifestType;
        this.drmConfiguration = drmConfiguration;
        this.configurationError = configurationError;
        this.catchupSource = catchupSource;
    }

    public final boolean equals(Object obj) {
        ParsedStreamVariant other;
        if (this != obj) {
            if (!(obj instanceof ParsedStreamVariant)) {
                return false;
            }
            other = (ParsedStreamVariant) obj;
            // url is compared directly, the nullable fields go through the null-tolerant helper,
            // and enum fields are compared by reference.
            if (!this.url.equals(other.url)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.name, other.name)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.headers, other.headers)) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.subtitles, other.subtitles)) {
                return false;
            }
            if (this.manifestType != other.manifestType) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.drmConfiguration, other.drmConfiguration)) {
                return false;
            }
            if (this.configurationError != other.configurationError) {
                return false;
            }
            if (!ObjectsUtil.areEqual(this.catchupSource, other.catchupSource)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.url.hashCode() * 31;
        int hashCode2 = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        // headers and subtitles are folded in through their own helpers right after url and name,
        // keeping the field order used by equals.
        int hashCode3 = RendererCapabilities.addListHash(RendererCapabilities.addMapHash(this.headers, hashCode2, 31), 31, this.subtitles);
        int hashCode4 = (hashCode3 + (this.manifestType == null ? 0 : this.manifestType.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.drmConfiguration == null ? 0 : this.drmConfiguration.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (this.configurationError == null ? 0 : this.configurationError.hashCode())) * 31;
        // A null field adds 0, so it can collide with a field whose hash is 0; that is allowed,
        // because equals still tells them apart.
        return hashCode6 + (this.catchupSource == null ? 0 : this.catchupSource.hashCode());
    }

    public final String toString() {
        StringBuilder sb = RendererCapabilities.startBuilder("ParsedStreamVariant(url=", this.url, ", name=", this.name, ", headers=");
        sb.append(this.headers);
        sb.append(", subtitles=");
        sb.append(this.subtitles);
        sb.append(", manifestType=");
        sb.append(this.manifestType);
        sb.append(", drmConfiguration=");
        sb.append(this.drmConfiguration);
        sb.append(", configurationError=");
        sb.append(this.configurationError);
        sb.append(", catchupSource=");
        sb.append(this.catchupSource);
        sb.append(")");
        return sb.toString();
    }
}
