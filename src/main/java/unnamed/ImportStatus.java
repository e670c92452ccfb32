/*
 * An immutable snapshot of one import for status reporting. It holds the overall state and
 * message, the source, the channel counts, the import stage, the EPG import state and message, and
 * the preview-cache progress. The static copy builds a changed status from an existing one,
 * choosing field by field through a bit mask. The preview fields can be set only through the
 * constructor. equals, hashCode and toString cover all fifteen fields, so two statuses that differ
 * only in preview progress are unequal.
 */
package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ImportStatus {
    /**
     * Compared with Objects.equals, so a null state is allowed and equals another null.
     */
    public final StatusKind state;
    public final String message;
    public final String sourceId;
    public final int channelCount;
    public final int scannedChannelCount;
    public final int successfulChannelCount;
    public final int failedChannelCount;
    public final ParseState importStage;
    public final EpgImportState epgImportState;
    public final String epgImportMessage;
    /**
     * The four preview counts are plain ints, so each is at least 0 when nothing has been recorded
     * and is never null.
     */
    public final int previewTotalChannelCount;
    public final int previewProcessedChannelCount;
    public final int previewSuccessfulChannelCount;
    public final int previewFailedChannelCount;
    /** Null while no preview caching has reported progress; the status JSON then leaves the key out. */
    @Nullable
    public final Long previewProgressEpochMs;

    /**
     * Takes every field by position in declaration order and stores it without checks, so any
     * reference field may be null.
     */
    public ImportStatus(StatusKind state, String message, String sourceId, int channelCount, int scannedChannelCount, int successfulChannelCount, int failedChannelCount, ParseState importStage, EpgImportState epgImportState, String epgImportMessage, int previewTotalChannelCount, int previewProcessedChannelCount, int previewSuccessfulChannelCount, int previewFailedChannelCount, Long previewProgressEpochMs) {
        this.state = state;
        this.message = message;
        this.sourceId = sourceId;
        this.channelCount = channelCount;
        this.scannedChannelCount = scannedChannelCount;
        this.successfulChannelCount = successfulChannelCount;
        this.failedChannelCount = failedChannelCount;
        this.importStage = importStage;
        this.epgImportState = epgImportState;
        this.epgImportMessage = epgImportMessage;
        this.previewTotalChannelCount = previewTotalChannelCount;
        this.previewProcessedChannelCount = previewProcessedChannelCount;
        this.previewSuccessfulChannelCount = previewSuccessfulChannelCount;
        this.previewFailedChannelCount = previewFailedChannelCount;
        this.previewProgressEpochMs = previewProgressEpochMs;
    }

    /**
     * Each bit of mask keeps the field of status instead of the argument, in field order
     * (bit 0 state ... bit 9 epgImportMessage); the preview counts always come from status.
     */
    public static ImportStatus copy(ImportStatus status, StatusKind state, String message, String sourceId,
            int channelCount, int scannedChannelCount, int successfulChannelCount, int failedChannelCount,
            ParseState importStage, EpgImportState epgImportState, String epgImportMessage, int mask) {
        // Example: mask 1016 is 8+16+32+64+128+256+512, so bits 3 to 9 are kept from status and
        // only state, message and sourceId come from the arguments; ImportStatusCalls' copy relies
        // on this and passes zeros and nulls for the kept slots. Mask 0 takes every argument, and
        // mask 1023 returns a status equal to the original.
        return new ImportStatus(
                (mask & 1) != 0 ? status.state : state,
                (mask & 2) != 0 ? status.message : message,
                (mask & 4) != 0 ? status.sourceId : sourceId,
                (mask & 8) != 0 ? status.channelCount : channelCount,
                (mask & 16) != 0 ? status.scannedChannelCount : scannedChannelCount,
                (mask & 32) != 0 ? status.successfulChannelCount : successfulChannelCount,
                (mask & 64) != 0 ? status.failedChannelCount : failedChannelCount,
                (mask & 128) != 0 ? status.importStage : importStage,
                (mask & 256) != 0 ? status.epgImportState : epgImportState,
                (mask & 512) != 0 ? status.epgImportMessage : epgImportMessage,
                status.previewTotalChannelCount, status.previewProcessedChannelCount,
                status.previewSuccessfulChannelCount, status.previewFailedChannelCount, status.previewProgressEpochMs);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ImportStatus)) {
            return false;
        }
        ImportStatus other = (ImportStatus) obj;
        // Reference fields go through Objects.equals, so nulls match. previewProgressEpochMs is a
        // boxed Long and needs it, because == on two Longs compares identity rather than value.
        return Objects.equals(state, other.state)
                && Objects.equals(message, other.message)
                && Objects.equals(sourceId, other.sourceId)
                && channelCount == other.channelCount
                && scannedChannelCount == other.scannedChannelCount
                && successfulChannelCount == other.successfulChannelCount
                && failedChannelCount == other.failedChannelCount
                && Objects.equals(importStage, other.importStage)
                && Objects.equals(epgImportState, other.epgImportState)
                && Objects.equals(epgImportMessage, other.epgImportMessage)
                && previewTotalChannelCount == other.previewTotalChannelCount
                && previewProcessedChannelCount == other.previewProcessedChannelCount
                && previewSuccessfulChannelCount == other.previewSuccessfulChannelCount
                && previewFailedChannelCount == other.previewFailedChannelCount
                && Objects.equals(previewProgressEpochMs, other.previewProgressEpochMs);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal statuses always have equal
        // hashes. Objects.hash counts a null as 0.
        return Objects.hash(state, message, sourceId, channelCount, scannedChannelCount, successfulChannelCount, failedChannelCount, importStage, epgImportState, epgImportMessage, previewTotalChannelCount, previewProcessedChannelCount, previewSuccessfulChannelCount, previewFailedChannelCount, previewProgressEpochMs);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null field prints as null.
        return "ImportStatus(" + "state=" + state + ", " + "message=" + message + ", " + "sourceId=" + sourceId + ", " + "channelCount=" + channelCount + ", " + "scannedChannelCount=" + scannedChannelCount + ", " + "successfulChannelCount=" + successfulChannelCount + ", " + "failedChannelCount=" + failedChannelCount + ", " + "importStage=" + importStage + ", " + "epgImportState=" + epgImportState + ", " + "epgImportMessage=" + epgImportMessage + ", " + "previewTotalChannelCount=" + previewTotalChannelCount + ", " + "previewProcessedChannelCount=" + previewProcessedChannelCount + ", " + "previewSuccessfulChannelCount=" + previewSuccessfulChannelCount + ", " + "previewFailedChannelCount=" + previewFailedChannelCount + ", " + "previewProgressEpochMs=" + previewProgressEpochMs + ")";
    }
}
