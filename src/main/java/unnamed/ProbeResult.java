package unnamed;

import java.util.Objects;

public final class ProbeResult {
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
        this.status = scanState == null ? null : ProbeStatus.values()[scanState.ordinal()];
        this.width = videoWidth;
        this.height = videoHeight;
        this.videoCodec = videoCodecLabel;
        this.audioCodec = audioCodecLabel;
        this.hdrType = dynamicRange == null ? null : HdrType.values()[dynamicRange.ordinal()];
    }

    /** A finished scan is OK; any other state counts as a failed probe. */
    public ProbeOutcome getOutcome() {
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
        return Objects.hash(scanState, sourceRevision, mediaKind, videoWidth, videoHeight, videoCodecLabel, audioCodecLabel, dynamicRange, scannedAtEpochMs, failureCode, failureMessage);
    }

    @Override
    public String toString() {
        return "ProbeResult(" + "scanState=" + scanState + ", " + "sourceRevision=" + sourceRevision + ", " + "mediaKind=" + mediaKind + ", " + "videoWidth=" + videoWidth + ", " + "videoHeight=" + videoHeight + ", " + "videoCodecLabel=" + videoCodecLabel + ", " + "audioCodecLabel=" + audioCodecLabel + ", " + "dynamicRange=" + dynamicRange + ", " + "scannedAtEpochMs=" + scannedAtEpochMs + ", " + "failureCode=" + failureCode + ", " + "failureMessage=" + failureMessage + ")";
    }
}
