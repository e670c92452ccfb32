/*
 * Immutable options for a stream being set up: headers, subtitles, manifest type, DRM strings and
 * a configuration error. Every change makes a copy through copyWith$default, which takes a bitmask
 * saying which fields to keep from the source. withManifestTypeFromMimeType maps a MIME type or
 * short name to a manifest type and records an error when none matches. withStreamHeaders merges
 * new stream headers into the existing ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;

public final class PendingStreamOptions {
    /**
     * A set bit keeps the field from options, and a clear bit takes the argument. The bits are 1
     * stream headers, 2 common headers, 4 subtitles, 8 manifest type, 16 DRM type, 32 DRM license,
     * 64 legacy DRM and 128 configuration error. Example: mask 254 replaces only the stream
     * headers.
     */
    public static PendingStreamOptions copyWith$default(
            PendingStreamOptions options,
            Map streamHeaders,
            Map commonHeaders,
            ArrayList subtitles,
            ManifestType manifestType,
            String drmType,
            String drmLicense,
            String legacyDrm,
            int mask) {
        Map newStreamHeaders = (mask & 1) != 0 ? options.streamHeaders : streamHeaders;
        Map newCommonHeaders = (mask & 2) != 0 ? options.commonHeaders : commonHeaders;
        List newSubtitles = (mask & 4) != 0 ? options.subtitles : subtitles;
        ManifestType newManifestType = (mask & 8) != 0 ? options.manifestType : manifestType;
        String newDrmType = (mask & 16) != 0 ? options.drmType : drmType;
        String newDrmLicense = (mask & 32) != 0 ? options.drmLicense : drmLicense;
        String newLegacyDrm = (mask & 64) != 0 ? options.legacyDrm : legacyDrm;
        // A clear bit 128 takes no argument and always sets UNSUPPORTED_MANIFEST_TYPE, so in this
        // class only a constructor call can give a copy no error.
        ErrorCode configurationError = (mask & 128) != 0 ? options.configurationError : ErrorCode.UNSUPPORTED_MANIFEST_TYPE;

        // getClass() on a null map or list throws NullPointerException, so a copy never holds null
        // collections, and hashCode relies on that.
        newStreamHeaders.getClass();
        newCommonHeaders.getClass();
        newSubtitles.getClass();

        return new PendingStreamOptions(
                newStreamHeaders,
                newCommonHeaders,
                newSubtitles,
                newManifestType,
                newDrmType,
                newDrmLicense,
                newLegacyDrm,
                configurationError
        );
    }

    public final Map streamHeaders;
    public final Map commonHeaders;
    public final List subtitles;
    public final ManifestType manifestType;
    public final String drmType;
    public final String drmLicense;
    public final String legacyDrm;
    public final ErrorCode configurationError;

    public final PendingStreamOptions withManifestTypeFromMimeType(String mimeType) {
        // A null MIME type throws NullPointerException here, before any matching.
        mimeType.getClass();
        // Trimming and lowercasing with Locale.US lets " Application/X-MpegURL " match the
        // lowercase case label, and the device's default locale cannot alter the letters.
        String mime = StringsKt.trim(mimeType).toString();
        Locale US = Locale.US;
        String lowerCase = mime.toLowerCase(US);
        ManifestType ordinal;
        switch (lowerCase) {
            case "video/mp2t":
                ordinal = ManifestType.PROGRESSIVE;
                break;
            case "mpegts":
                ordinal = ManifestType.PROGRESSIVE;
                break;
            case "application/x-mpegurl":
                ordinal = ManifestType.HLS;
                break;
            case "application/vnd.apple.mpegurl":
                ordinal = ManifestType.HLS;
                break;
            case "ts":
                ordinal = ManifestType.PROGRESSIVE;
                break;
            case "hls":
                ordinal = ManifestType.HLS;
                break;
            case "mpd":
                ordinal = ManifestType.DASH;
                break;
            case "dash":
                ordinal = ManifestType.DASH;
                break;
            case "m3u8":
                ordinal = ManifestType.HLS;
                break;
            case "application/dash+xml":
                ordinal = ManifestType.DASH;
                break;
            case "progressive":
                ordinal = ManifestType.PROGRESSIVE;
                break;
            default:
                ordinal = null;
                break;
        }
        // Mask 127 keeps every field but leaves bit 128 clear, so an unmatched type keeps any
        // earlier manifest type and marks the copy with UNSUPPORTED_MANIFEST_TYPE.
        if (ordinal == null) {
            return copyWith$default(
                    this,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    127
            );
        }
        // Mask 247 is every bit except 8, so only the manifest type is replaced, and an error set
        // by an earlier unmatched call is kept.
        return copyWith$default(
                this, null, null, null, ordinal, null, null, null, 247
        );
    }

    /**
     * Mask 254 clears only bit 1, so the merged map from MapUtil.plus becomes the stream headers
     * and every other field is copied unchanged.
     */
    public final PendingStreamOptions withStreamHeaders(Map streamHeaders) {
        return copyWith$default(
                this,
                MapUtil.plus(
                        this.streamHeaders,
                        streamHeaders
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                254
        );
    }

    /**
     * Compares all eight fields that hashCode combines. The two enums are compared by identity and
     * the rest through ObjectsUtil.areEqual.
     */
    @Override
    public final boolean equals(Object attributes) {
        if (this == attributes) {
            return true;
        }
        if (!(attributes instanceof PendingStreamOptions)) {
            return false;
        }
        PendingStreamOptions other = (PendingStreamOptions) attributes;
        if (!ObjectsUtil.areEqual(
                this.streamHeaders,
                other.streamHeaders
        )) {
            return false;
        }
        if (!ObjectsUtil.areEqual(
                this.commonHeaders,
                other.commonHeaders
        )) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.subtitles, other.subtitles)) {
            return false;
        }
        if (this.manifestType != other.manifestType) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.drmType, other.drmType)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.drmLicense, other.drmLicense)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.legacyDrm, other.legacyDrm)) {
            return false;
        }
        return this.configurationError == other.configurationError;
    }

    @Override
    public final String toString() {
        return "PendingStreamOptions(streamHeaders=" + this.streamHeaders + ", commonHeaders=" + this.commonHeaders + ", subtitles=" + this.subtitles + ", manifestType=" + this.manifestType + ", drmType=" + this.drmType + ", drmLicense=" + this.drmLicense + ", legacyDrm=" + this.legacyDrm + ", configurationError=" + this.configurationError + ")";
    }

    /**
     * The three collections are hashed without null checks, and each nullable field adds 0 when
     * null.
     */
    @Override
    public final int hashCode() {
        return ((((((this.streamHeaders.hashCode() * 31 + this.commonHeaders.hashCode()) * 31 + this.subtitles.hashCode()) * 31
                + (this.manifestType == null ? 0 : this.manifestType.hashCode())) * 31
                + (this.drmType == null ? 0 : this.drmType.hashCode())) * 31
                + (this.drmLicense == null ? 0 : this.drmLicense.hashCode())) * 31
                + (this.legacyDrm == null ? 0 : this.legacyDrm.hashCode())) * 31
                + (this.configurationError != null ? this.configurationError.hashCode() : 0);
    }

    public PendingStreamOptions(
            Map streamHeaders,
            Map commonHeaders,
            List subtitles,
            ManifestType manifestType,
            String drmType,
            String drmLicense,
            String legacyDrm,
            ErrorCode configurationError
    ) {
        this.streamHeaders = streamHeaders;
        this.commonHeaders = commonHeaders;
        this.subtitles = subtitles;
        this.manifestType = manifestType;
        this.drmType = drmType;
        this.drmLicense = drmLicense;
        this.legacyDrm = legacyDrm;
        this.configurationError = configurationError;
    }

    /**
     * Starts with empty headers and subtitles, and leaves every optional field null, including the
     * configuration error.
     */
    public PendingStreamOptions() {
        this(EmptyMap.INSTANCE, EmptyMap.INSTANCE, EmptyList.INSTANCE, null, null, null, null, null);
    }
}
