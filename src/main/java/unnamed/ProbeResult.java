/*
 * Stores one probe outcome three ways: the scan fields that equals and hashCode use, the
 * ChannelOverride view passed to super, and mirrored fields typed for MediaCacheUtils. The first
 * constructor starts from a scan and derives the override's HDR label. The second starts from a
 * finished override and derives the scan fields, always as READY. Conversions from ScanStatus to
 * ProbeStatus and from DynamicRange to HdrType go by ordinal, so each pair of enums must keep the
 * same constant order.
 */
package unnamed;

import java.util.Objects;

/**
 * A channel's media probe. It is also the channel's media override (cached logo and preview, size,
 * codecs, HDR label, time), which is what probing a channel's media produces.
 */
public final class ProbeResult extends ChannelOverride {
    public final ScanStatus scanState;
    public final String sourceRevision;
    public final MediaKind mediaKind;
    public final Integer videoWidth;
    public final Integer videoHeight;
    public final String videoCodecLabel;
    public final String audioCodecLabel;
    public final DynamicRange dynamicRange;
    public final Long scannedAtEpochMs;
    public final String failureCode;
    public final String failureMessage;
    /** The same probe as MediaCacheUtils reads it: the scan state as a ProbeStatus, the size, codecs and HDR type. */
    public final ProbeStatus status;
    public final Integer width;
    public final Integer height;
    public final String videoCodec;
    public final String audioCodec;
    public final HdrType hdrType;

    public ProbeResult(ScanStatus scanState, String sourceRevision, MediaKind mediaKind, Integer videoWidth, Integer videoHeight, String videoCodecLabel, String audioCodecLabel, DynamicRange dynamicRange, Long scannedAtEpochMs, String failureCode, String failureMessage) {
        // Logo and preview paths are always null from this constructor; a missing scan time is
        // passed to super as 0, while scannedAtEpochMs itself stays null.
        super(null, null, videoWidth, videoHeight, videoCodecLabel, audioCodecLabel, hdrLabel(dynamicRange),
                scannedAtEpochMs == null ? 0L : scannedAtEpochMs);
        this.scanState = scanState;
        this.sourceRevision = sourceRevision;
        this.mediaKind = mediaKind;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoCodecLabel = videoCodecLabel;
        this.audioCodecLabel = audioCodecLabel;
        this.dynamicRange = dynamicRange;
        this.scannedAtEpochMs = scannedAtEpochMs;
        this.failureCode = failureCode;
        this.failureMessage = failureMessage;
        // Each ScanStatus lands on the ProbeStatus at the same position, so reordering either enum
        // silently changes the result. A position past ProbeStatus's four constants throws
        // ArrayIndexOutOfBoundsException.
        this.status = scanState == null ? null : ProbeStatus.values()[scanState.ordinal()];
        this.width = videoWidth;
        this.height = videoHeight;
        this.videoCodec = videoCodecLabel;
        this.audioCodec = audioCodecLabel;
        // Uses the same positional mapping from DynamicRange to HdrType; null stays null.
        this.hdrType = dynamicRange == null ? null : HdrType.values()[dynamicRange.ordinal()];
    }

    /**
     * A finished probe of a channel's media: the cached logo and preview paths, size, codecs, the HDR
     * label ("HDR10/PQ", "HLG" or "Dolby Vision"; null for none) and when it was probed.
     */
    public ProbeResult(String logoPath, String previewPath, Integer width, Integer height, String videoCodec, String audioCodec, String hdrFormat, long probedAtEpochMs) {
        // The override keeps the given label text as it is, even when it is not one of the three
        // known labels.
        super(logoPath, previewPath, width, height, videoCodec, audioCodec, hdrFormat, probedAtEpochMs);
        // Every result from this constructor is READY, with no revision, kind or failure.
        this.scanState = ScanStatus.READY;
        this.sourceRevision = null;
        this.mediaKind = null;
        this.videoWidth = width;
        this.videoHeight = height;
        this.videoCodecLabel = videoCodec;
        this.audioCodecLabel = audioCodec;
        // An exact, case-sensitive match on the labels hdrLabel produces; other text such as
        // "hdr10" gives null, so only the three known labels round-trip.
        this.dynamicRange = hdrFormat == null ? null
                : hdrFormat.equals("HDR10/PQ") ? DynamicRange.HDR10
                : hdrFormat.equals("HLG") ? DynamicRange.HLG
                : hdrFormat.equals("Dolby Vision") ? DynamicRange.DOLBY_VISION
                : null;
        this.scannedAtEpochMs = probedAtEpochMs;
        this.failureCode = null;
        this.failureMessage = null;
        // scanState is READY here, so status is never null from this constructor.
        this.status = ProbeStatus.values()[scanState.ordinal()];
        this.width = videoWidth;
        this.height = videoHeight;
        this.videoCodec = videoCodecLabel;
        this.audioCodec = audioCodecLabel;
        this.hdrType = dynamicRange == null ? null : HdrType.values()[dynamicRange.ordinal()];
    }

    private static String hdrLabel(DynamicRange dynamicRange) {
        // SDR and any other value fall to default and give null, so an SDR scan shows no HDR
        // label.
        if (dynamicRange == null) {
            return null;
        }
        switch (dynamicRange) {
            case HDR10:
                return "HDR10/PQ";
            case HLG:
                return "HLG";
            case DOLBY_VISION:
                return "Dolby Vision";
            default:
                return null;
        }
    }

    /** A finished scan is OK; any other state counts as a failed probe. */
    public ProbeOutcome getOutcome() {
        // Anything but READY, null included, becomes PROBE_FAILED, and NO_RENDERER is never
        // returned here.
        return scanState == ScanStatus.READY ? ProbeOutcome.OK : ProbeOutcome.PROBE_FAILED;
    }

    public Integer getWidth() {
        return videoWidth;
    }

    public Integer getHeight() {
        return videoHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProbeResult)) {
            return false;
        }
        ProbeResult other = (ProbeResult) obj;
        // Only the eleven scan fields are compared, so results that differ only in the logo or
        // preview path passed to super are equal.
        return Objects.equals(scanState, other.scanState)
                && Objects.equals(sourceRevision, other.sourceRevision)
                && Objects.equals(mediaKind, other.mediaKind)
                && Objects.equals(videoWidth, other.videoWidth)
                && Objects.equals(videoHeight, other.videoHeight)
                && Objects.equals(videoCodecLabel, other.videoCodecLabel)
                && Objects.equals(audioCodecLabel, other.audioCodecLabel)
                && Objects.equals(dynamicRange, other.dynamicRange)
                && Objects.equals(scannedAtEpochMs, other.scannedAtEpochMs)
                && Objects.equals(failureCode, other.failureCode)
                && Objects.equals(failureMessage, other.failureMessage);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, which keeps hash and equality consistent.
        return Objects.hash(scanState, sourceRevision, mediaKind, videoWidth, videoHeight, videoCodecLabel, audioCodecLabel, dynamicRange, scannedAtEpochMs, failureCode, failureMessage);
    }

    @Override
    public String toString() {
        return "ProbeResult(" + "scanState=" + scanState + ", " + "sourceRevision=" + sourceRevision + ", " + "mediaKind=" + mediaKind + ", " + "videoWidth=" + videoWidth + ", " + "videoHeight=" + videoHeight + ", " + "videoCodecLabel=" + videoCodecLabel + ", " + "audioCodecLabel=" + audioCodecLabel + ", " + "dynamicRange=" + dynamicRange + ", " + "scannedAtEpochMs=" + scannedAtEpochMs + ", " + "failureCode=" + failureCode + ", " + "failureMessage=" + failureMessage + ")";
    }
}
