// Stand-in for Media3's MediaItem.DrmConfiguration, as the renamed build calls it.
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class DrmSettings {
    public final UUID scheme;
    public final Uri licenseUri;
    public final Map licenseHeaders;
    public final boolean multiSession;
    public final boolean playClearContent;
    public final boolean forceDefaultUri;

    public DrmSettings(DrmBuilder builder) {
        if (builder.forceDefaultUri && builder.licenseUri == null) {
            throw new IllegalStateException("forceDefaultUri needs a license URI");
        }
        this.scheme = Objects.requireNonNull(builder.scheme);
        this.licenseUri = builder.licenseUri;
        this.licenseHeaders = builder.licenseHeaders;
        this.multiSession = builder.multiSession;
        this.playClearContent = builder.playClearContent;
        this.forceDefaultUri = builder.forceDefaultUri;
    }

    @SuppressWarnings("unchecked")
    public androidx.media3.common.MediaItem.DrmConfiguration toMedia3() {
        // Media3's configuration also carries forced session track types and a key set id; these
        // stay at the builder's defaults.
        return new androidx.media3.common.MediaItem.DrmConfiguration.Builder(scheme)
                .setLicenseUri(licenseUri)
                .setLicenseRequestHeaders((Map<String, String>) licenseHeaders)
                .setMultiSession(multiSession)
                .setPlayClearContentWithoutKey(playClearContent)
                .setForceDefaultLicenseUri(forceDefaultUri)
                .build();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DrmSettings)) {
            return false;
        }
        DrmSettings o = (DrmSettings) obj;
        return scheme.equals(o.scheme) && Objects.equals(licenseUri, o.licenseUri)
                && Objects.equals(licenseHeaders, o.licenseHeaders) && multiSession == o.multiSession
                && playClearContent == o.playClearContent && forceDefaultUri == o.forceDefaultUri;
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, licenseUri, licenseHeaders, multiSession, playClearContent, forceDefaultUri);
    }
}
