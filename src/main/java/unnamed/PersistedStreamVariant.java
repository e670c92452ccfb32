/*
 * Immutable stream variant with value equality: url, name, headers and subtitles are required,
 * while manifest type, DRM configuration, configuration error, detected source type, preferred
 * backend, capability and catchup source may be null. The full constructor null-checks the four
 * required values, and the short constructor fills defaults for a single-URL variant. copy
 * produces a new instance that replaces the detected source type and, depending on mask bits, the
 * preferred backend and capability, carrying everything else over. equals, hashCode and toString
 * each cover all eleven fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PersistedStreamVariant {
    public final String name;
    public final String url;
    /**
     * Raw-typed map, never null after construction.
     */
    public final Map headers;
    /**
     * Raw-typed list, never null after construction; the short constructor uses EmptyArray.EMPTY.
     */
    public final List subtitles;
    public final ManifestType manifestType;
    public final DrmConfig drmConfiguration;
    public final ErrorCode configurationError;
    public final ContainerType detectedPlaybackSourceType;
    public final PlaybackBackend preferredPlaybackBackend;
    public final ProbeResult capability;
    public final CatchupSource catchupSource;

    /**
     * Argument order puts url before name, unlike the field declarations.
     */
    public PersistedStreamVariant(String url, String name, Map headers, List subtitles, ManifestType manifestType, DrmConfig drmConfiguration, ErrorCode configurationError, ContainerType detectedPlaybackSourceType, PlaybackBackend preferredPlaybackBackend, ProbeResult capability, CatchupSource catchupSource) {
        // getClass() acts as the null check, throwing NullPointerException before any field is set
        // if a required argument is null.
        url.getClass();
        name.getClass();
        headers.getClass();
        subtitles.getClass();
        this.url = url;
        this.name = name;
        this.headers = headers;
        this.subtitles = subtitles;
        this.manifestType = manifestType;
        this.drmConfiguration = drmConfiguration;
        this.configurationError = configurationError;
        this.detectedPlaybackSourceType = detectedPlaybackSourceType;
        this.preferredPlaybackBackend = preferredPlaybackBackend;
        this.capability = capability;
        this.catchupSource = catchupSource;
    }

    // Mask bit 256 keeps the current backend, bit 512 keeps the current capability.
    public static PersistedStreamVariant copy(PersistedStreamVariant variant, ContainerType detectedPlaybackSourceType, PlaybackBackend playbackBackend, ProbeResult probeResult, int mask) {
        // Everything but the backend and capability is taken from the source, and the detected
        // source type always comes from the argument, even when null. For example, mask 256 keeps
        // the old backend but takes probeResult as capability, while mask 768 keeps both.
        String url = variant.url;
        String name = variant.name;
        Map headers = variant.headers;
        List subtitles = variant.subtitles;
        ManifestType manifestType = variant.manifestType;
        DrmConfig drmConfiguration = variant.drmConfiguration;
        ErrorCode configurationError = variant.configurationError;
        PlaybackBackend preferredPlaybackBackend = (mask & 256) != 0 ? variant.preferredPlaybackBackend : playbackBackend;
        ProbeResult capability = (mask & 512) != 0 ? variant.capability : probeResult;
        CatchupSource catchupSource = variant.catchupSource;
        variant.getClass();
        url.getClass();
        name.getClass();
        headers.getClass();
        subtitles.getClass();
        return new PersistedStreamVariant(url, name, headers, subtitles, manifestType, drmConfiguration, configurationError, detectedPlaybackSourceType, preferredPlaybackBackend, capability, catchupSource);
    }

    /**
     * Enum-typed fields are compared by identity and the others through ObjectsUtil.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersistedStreamVariant)) {
            return false;
        }
        PersistedStreamVariant other = (PersistedStreamVariant) obj;
        if (!ObjectsUtil.areEqual(this.url, other.url) || !ObjectsUtil.areEqual(this.name, other.name) || !ObjectsUtil.areEqual(this.headers, other.headers) || !ObjectsUtil.areEqual(this.subtitles, other.subtitles) || this.manifestType != other.manifestType || !ObjectsUtil.areEqual(this.drmConfiguration, other.drmConfiguration) || this.configurationError != other.configurationError || this.detectedPlaybackSourceType != other.detectedPlaybackSourceType || this.preferredPlaybackBackend != other.preferredPlaybackBackend || !ObjectsUtil.areEqual(this.capability, other.capability)) {
            return false;
        }
        return ObjectsUtil.areEqual(this.catchupSource, other.catchupSource);
    }

    public final int hashCode() {
        // Starts from url.hashCode() times 31 and folds in each later field with multiplier 31,
        // counting null optional fields as 0.
        int nameHash = StringFormat.hashString(this.url.hashCode() * 31, 31, this.name);
        ManifestType manifestType = this.manifestType;
        int hash = (DataClassSupport.hashList(DataClassSupport.hashMap(this.headers, nameHash, 31), 31, this.subtitles) + (manifestType == null ? 0 : manifestType.hashCode())) * 31;
        DrmConfig drmConfiguration = this.drmConfiguration;
        int hash2 = (hash + (drmConfiguration == null ? 0 : drmConfiguration.hashCode())) * 31;
        ErrorCode errorCode = this.configurationError;
        int hash3 = (hash2 + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        ContainerType containerType = this.detectedPlaybackSourceType;
        int hash4 = (hash3 + (containerType == null ? 0 : containerType.hashCode())) * 31;
        PlaybackBackend playbackBackend = this.preferredPlaybackBackend;
        int hash5 = (hash4 + (playbackBackend == null ? 0 : playbackBackend.hashCode())) * 31;
        ProbeResult probeResult = this.capability;
        int hash6 = (hash5 + (probeResult == null ? 0 : probeResult.hashCode())) * 31;
        CatchupSource catchup = this.catchupSource;
        return hash6 + (catchup == null ? 0 : catchup.hashCode());
    }

    public final String toString() {
        String url = this.url;
        String name = this.name;
        Map map = this.headers;
        List list = this.subtitles;
        ManifestType manifestType = this.manifestType;
        DrmConfig drmConfiguration = this.drmConfiguration;
        ErrorCode errorCode = this.configurationError;
        ContainerType containerType = this.detectedPlaybackSourceType;
        PlaybackBackend playbackBackend = this.preferredPlaybackBackend;
        ProbeResult probeResult = this.capability;
        CatchupSource catchup = this.catchupSource;
        // Output has the form PersistedStreamVariant(url=..., name=..., headers=..., ...) listing
        // all eleven fields.
        StringBuilder builder = DataClassSupport.startBuilder("PersistedStreamVariant(url=", url, ", name=", name, ", headers=");
        builder.append(map);
        builder.append(", subtitles=");
        builder.append(list);
        builder.append(", manifestType=");
        builder.append(manifestType);
        builder.append(", drmConfiguration=");
        builder.append(drmConfiguration);
        builder.append(", configurationError=");
        builder.append(errorCode);
        builder.append(", detectedPlaybackSourceType=");
        builder.append(containerType);
        builder.append(", preferredPlaybackBackend=");
        builder.append(playbackBackend);
        builder.append(", capability=");
        builder.append(probeResult);
        builder.append(", catchupSource=");
        builder.append(catchup);
        builder.append(")");
        return builder.toString();
    }

    // Mask bit 128 drops the detected source type.
    public PersistedStreamVariant(String url, ContainerType containerType, int mask) {
        this(url, "线路1", EmptyMap.EMPTY, EmptyArray.EMPTY, null, null, null, (mask & 128) != 0 ? null : containerType, null, null, null);
    }
}
