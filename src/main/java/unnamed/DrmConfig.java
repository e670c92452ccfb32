/*
 * Stores a stream's DRM settings twice: in its own fields and, through the superclass, in
 * DrmInfo's fields, with the same values in both. The scheme and headers must be non-null; the URI
 * and the local response may be null. The masked constructor blanks chosen fields before
 * delegating, and copyWithHeaders swaps only the headers.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * A stream's DRM settings: the scheme, the license server and the headers sent to it, or for
 * ClearKey a local key-set response instead of a server.
 */
public final class DrmConfig extends DrmInfo {
    public final DrmType scheme;
    public final String licenseUri;
    public final Map licenseRequestHeaders;
    public final String localClearKeyResponse;

    public DrmConfig(DrmType scheme, String licenseUri, Map licenseRequestHeaders, String localClearKeyResponse) {
        super(scheme, licenseUri, licenseRequestHeaders, localClearKeyResponse);
        // The superclass has already stored the values by the time these null checks run, but a
        // null scheme or headers map still aborts construction.
        this.scheme = Objects.requireNonNull(scheme);
        this.licenseUri = licenseUri;
        this.licenseRequestHeaders = Objects.requireNonNull(licenseRequestHeaders);
        this.localClearKeyResponse = localClearKeyResponse;
    }

    /** Bit 2 of mask leaves out the license URI, bit 4 the headers, bit 8 the local key response. */
    public DrmConfig(DrmType scheme, String licenseUri, Map licenseRequestHeaders, String localClearKeyResponse, int mask) {
        // For example, mask 6 sets bits 2 and 4, so the license URI becomes null and the headers
        // an empty map, while the local response is kept.
        this(scheme, (mask & 2) != 0 ? null : licenseUri,
                (mask & 4) != 0 ? Collections.emptyMap() : licenseRequestHeaders,
                (mask & 8) != 0 ? null : localClearKeyResponse);
    }

    public static DrmConfig copyWithHeaders(DrmConfig config, Map headers) {
        return new DrmConfig(config.scheme, config.licenseUri, headers, config.localClearKeyResponse);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmConfig)) {
            return false;
        }
        DrmConfig other = (DrmConfig) obj;
        // Headers are compared with equals directly because the constructor rejects a null map.
        return scheme == other.scheme && Objects.equals(licenseUri, other.licenseUri)
                && licenseRequestHeaders.equals(other.licenseRequestHeaders)
                && Objects.equals(localClearKeyResponse, other.localClearKeyResponse);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, licenseUri, licenseRequestHeaders, localClearKeyResponse);
    }

    @Override
    public String toString() {
        return "DrmConfig(scheme=" + scheme + ", licenseUri=" + licenseUri + ", licenseRequestHeaders="
                + licenseRequestHeaders + ", localClearKeyResponse=" + localClearKeyResponse + ")";
    }
}
