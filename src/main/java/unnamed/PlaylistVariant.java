/*
 * Describes one playable stream of a channel: URL, display name, request headers, subtitle list,
 * and optional manifest, DRM, error, container, backend, probe and catch-up data, all in final
 * fields. The full constructor rejects a null URL, name, header map or subtitle list. The masked
 * constructor substitutes defaults for chosen arguments, and copy derives a new variant from an
 * existing one. equals, hashCode and toString cover all eleven fields in the same order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class PlaylistVariant {
    /**
     * Non-null after construction; the masked constructor puts an empty map here when bit 4 is
     * set.
     */
    public final Map headers;
    public final DrmConfig drmConfiguration;
    public final CatchupSource catchupSource;
    public final String url;
    /**
     * Non-null after construction; the masked constructor puts an empty list here when bit 8 is
     * set.
     */
    public final List subtitles;
    public final PlaybackBackend preferredPlaybackBackend;
    public final ContainerType detectedPlaybackSourceType;
    public final String name;
    public final ProbeResult capability;
    public final ManifestType manifestType;
    public final ErrorCode configurationError;

    public PlaylistVariant(String url, String name, Map map, List list, ManifestType manifestType, DrmConfig drmConfig, ErrorCode errorCode, ContainerType containerType, PlaybackBackend backend, ProbeResult capability, CatchupSource catchup, int i) {
        // Set bits replace arguments with defaults: 4 gives MapsKt.emptyMap() for headers, 8 an empty list, 16
        // through 1024 null. Bits 1 and 2 have no effect here. With i = 12 only headers and
        // subtitles take defaults.
        this(url, name, (i & 4) != 0 ? MapsKt.emptyMap() : map, (i & 8) != 0 ? EmptyArray.INSTANCE : list, (i & 16) != 0 ? null : manifestType, (i & 32) != 0 ? null : drmConfig, (i & 64) != 0 ? null : errorCode, (i & 128) != 0 ? null : containerType, (i & 256) != 0 ? null : backend, (i & 512) != 0 ? null : capability, (i & 1024) != 0 ? null : catchup);
    }

    /**
     * The four required arguments are null-checked with getClass, which throws
     * NullPointerException; the seven others may be null.
     */
    public PlaylistVariant(String url, String name, Map map, List list, ManifestType manifestType, DrmConfig drmConfig, ErrorCode errorCode, ContainerType containerType, PlaybackBackend backend, ProbeResult capability, CatchupSource catchup) {
        url.getClass();
        name.getClass();
        map.getClass();
        list.getClass();
        this.url = url;
        this.name = name;
        this.headers = map;
        this.subtitles = list;
        this.manifestType = manifestType;
        this.drmConfiguration = drmConfig;
        this.configurationError = errorCode;
        this.detectedPlaybackSourceType = containerType;
        this.preferredPlaybackBackend = backend;
        this.capability = capability;
        this.catchupSource = catchup;
    }

    /**
     * A set bit keeps the source variant's value and a clear bit takes the argument. Bits 1, 2, 4,
     * 16, 128, 256 and 512 govern url, name, headers, manifestType, container type, backend and
     * capability. For i = 7, url, name and headers come from the source and the other four from
     * the arguments.
     */
    public static PlaylistVariant copy(PlaylistVariant streamVariant, String str, String str2, LinkedHashMap linkedHashMap, ManifestType manifestType, ContainerType containerType, PlaybackBackend playbackBackend, ProbeResult capability, int i) {
        if ((i & 1) != 0) {
            str = streamVariant.url;
        }
        if ((i & 2) != 0) {
            str2 = streamVariant.name;
        }
        // map holds the LinkedHashMap argument unless bit 4 replaces it with the source's headers.
        Map map = linkedHashMap;
        if ((i & 4) != 0) {
            map = streamVariant.headers;
        }
        // Subtitles, DRM configuration and configuration error are always taken from the source,
        // since copy has no parameter for them.
        List list = streamVariant.subtitles;
        ManifestType manifestType2 = manifestType;
        if ((i & 16) != 0) {
            manifestType2 = streamVariant.manifestType;
        }
        DrmConfig drmConfig = streamVariant.drmConfiguration;
        ErrorCode errorCode = streamVariant.configurationError;
        ContainerType containerType2 = containerType;
        if ((i & 128) != 0) {
            containerType2 = streamVariant.detectedPlaybackSourceType;
        }
        PlaybackBackend backend = playbackBackend;
        if ((i & 256) != 0) {
            backend = streamVariant.preferredPlaybackBackend;
        }
        ProbeResult probeResult = capability;
        if ((i & 512) != 0) {
            probeResult = streamVariant.capability;
        }
        // With bit 1024 clear, the copy has no catch-up source, because copy takes no argument for
        // it.
        CatchupSource catchup = (i & 1024) != 0 ? streamVariant.catchupSource : null;
        // The null checks run after masking, so a null str, str2 or map argument is accepted when
        // its bit is set.
        streamVariant.getClass();
        str.getClass();
        str2.getClass();
        map.getClass();
        list.getClass();
        return new PlaylistVariant(str, str2, map, list, manifestType2, drmConfig, errorCode, containerType2, backend, probeResult, catchup);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistVariant)) {
            return false;
        }
        PlaylistVariant other = (PlaylistVariant) obj;
        if (!ObjectsUtil.areEqual(this.url, other.url)) {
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
        // The manifest, error, container and backend fields are compared by reference with !=; the
        // other fields go through ObjectsUtil.areEqual.
        if (this.manifestType != other.manifestType) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.drmConfiguration, other.drmConfiguration)) {
            return false;
        }
        if (this.configurationError != other.configurationError) {
            return false;
        }
        if (this.detectedPlaybackSourceType != other.detectedPlaybackSourceType) {
            return false;
        }
        if (this.preferredPlaybackBackend != other.preferredPlaybackBackend) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.capability, other.capability)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.catchupSource, other.catchupSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from url.hashCode() * 31 and folds in name, headers and subtitles through the
        // helpers, with factor 31 at each step.
        int iK = StringFormat.mixList(StringFormat.mixMap(this.headers, HashHelpers.mixString(this.url.hashCode() * 31, 31, this.name), 31), 31, this.subtitles);
        ManifestType manifestType = this.manifestType;
        // Each optional field adds 0 when null and the sum is then multiplied by 31; the last
        // field, catchupSource, is added without a further multiply.
        int a = (iK + (manifestType == null ? 0 : manifestType.hashCode())) * 31;
        DrmConfig drmConfig = this.drmConfiguration;
        int a2 = (a + (drmConfig == null ? 0 : drmConfig.hashCode())) * 31;
        ErrorCode errorCode = this.configurationError;
        int a3 = (a2 + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        ContainerType containerType = this.detectedPlaybackSourceType;
        int a4 = (a3 + (containerType == null ? 0 : containerType.hashCode())) * 31;
        PlaybackBackend backend = this.preferredPlaybackBackend;
        int b = (a4 + (backend == null ? 0 : backend.hashCode())) * 31;
        ProbeResult probeResult = this.capability;
        int iHashCode = (b + (probeResult == null ? 0 : probeResult.hashCode())) * 31;
        CatchupSource catchup = this.catchupSource;
        return iHashCode + (catchup != null ? catchup.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed prefix is "PlaylistStreamVariant(", which differs from the class name.
        StringBuilder sbN = StringFormat.startBuilder("PlaylistStreamVariant(url=", this.url, ", name=", this.name, ", headers=");
        sbN.append(this.headers);
        sbN.append(", subtitles=");
        sbN.append(this.subtitles);
        sbN.append(", manifestType=");
        sbN.append(this.manifestType);
        sbN.append(", drmConfiguration=");
        sbN.append(this.drmConfiguration);
        sbN.append(", configurationError=");
        sbN.append(this.configurationError);
        sbN.append(", detectedPlaybackSourceType=");
        sbN.append(this.detectedPlaybackSourceType);
        sbN.append(", preferredPlaybackBackend=");
        sbN.append(this.preferredPlaybackBackend);
        sbN.append(", capability=");
        sbN.append(this.capability);
        sbN.append(", catchupSource=");
        sbN.append(this.catchupSource);
        sbN.append(")");
        return sbN.toString();
    }
}
