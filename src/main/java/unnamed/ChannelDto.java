/*
 * An immutable snapshot of one source's status, with 27 final fields set by a single constructor
 * and compared, hashed and printed field by field. The fields fall into groups by name prefix:
 * refresh, detection, EPG refresh, capability scan, import, and preview. Times and optional values
 * are boxed Long or String, so they can be null. Every count is a primitive int that always holds
 * a number, even when its stage never ran, so a caller must pass one.
 */
package unnamed;

import java.util.Objects;

public final class ChannelDto {
    /**
     * Nullable like every String field here. equals uses Objects.equals, so two null ids match.
     */
    public final String sourceId;
    /**
     * A boxed Long, so null stays distinct from 0 under equals; for example, null and 0L compare
     * unequal.
     */
    public final Long lastRefreshEpochMs;
    /**
     * A primitive int that cannot be null, so the constructor needs a number even for a source
     * that has had no refresh.
     */
    public final int lastRefreshChannelCount;
    /**
     * Stored as given, so an empty string and null are different values under equals.
     */
    public final String lastRefreshError;
    public final Long lastDetectionEpochMs;
    /**
     * detectedChannelCount and reachableChannelCount are independent ints, and no code here keeps
     * reachable at or below detected.
     */
    public final int detectedChannelCount;
    public final int reachableChannelCount;
    /**
     * Nullable, so the DTO can hold a null average.
     */
    public final Long averageLatencyMs;
    public final Long lastEpgRefreshEpochMs;
    public final String lastEpgRefreshError;
    /**
     * Free text rather than an enum, so any string is accepted and compared exactly, case
     * included.
     */
    public final String lastEpgRefreshOrigin;
    public final String capabilityScanRevision;
    /**
     * A String rather than an enum, so any state text is accepted, and equals compares it exactly.
     */
    public final String capabilityScanState;
    /**
     * The four capability counts are stored without being checked against each other, so any
     * relation between them must be kept by whoever builds the DTO; for example, total 10, scanned
     * 4, successful 3, failed 1.
     */
    public final int capabilityTotalChannelCount;
    public final int capabilityScannedChannelCount;
    public final int capabilitySuccessfulChannelCount;
    public final int capabilityFailedChannelCount;
    public final Long capabilityProgressEpochMs;
    public final String capabilityScanError;
    /**
     * Free text, so this class defines no stage names or stage order.
     */
    public final String importStage;
    public final String epgImportState;
    public final String epgImportMessage;
    /**
     * The four preview counts, like the capability counts, are stored unchecked; for example,
     * total 20, processed 5, successful 4, failed 1 is passed through as is.
     */
    public final int previewTotalChannelCount;
    public final int previewProcessedChannelCount;
    public final int previewSuccessfulChannelCount;
    public final int previewFailedChannelCount;
    /**
     * Nullable like the other epoch fields, so a DTO can carry preview counts with no progress
     * time.
     */
    public final Long previewProgressEpochMs;

    /**
     * Takes all 27 values by position in field order, with no defaults or checks. Several
     * neighbouring parameters share the int or Long type, so two of them can be swapped without a
     * compile error.
     */
    public ChannelDto(String sourceId, Long lastRefreshEpochMs, int lastRefreshChannelCount, String lastRefreshError, Long lastDetectionEpochMs, int detectedChannelCount, int reachableChannelCount, Long averageLatencyMs, Long lastEpgRefreshEpochMs, String lastEpgRefreshError, String lastEpgRefreshOrigin, String capabilityScanRevision, String capabilityScanState, int capabilityTotalChannelCount, int capabilityScannedChannelCount, int capabilitySuccessfulChannelCount, int capabilityFailedChannelCount, Long capabilityProgressEpochMs, String capabilityScanError, String importStage, String epgImportState, String epgImportMessage, int previewTotalChannelCount, int previewProcessedChannelCount, int previewSuccessfulChannelCount, int previewFailedChannelCount, Long previewProgressEpochMs) {
        this.sourceId = sourceId;
        this.lastRefreshEpochMs = lastRefreshEpochMs;
        this.lastRefreshChannelCount = lastRefreshChannelCount;
        this.lastRefreshError = lastRefreshError;
        this.lastDetectionEpochMs = lastDetectionEpochMs;
        this.detectedChannelCount = detectedChannelCount;
        this.reachableChannelCount = reachableChannelCount;
        this.averageLatencyMs = averageLatencyMs;
        this.lastEpgRefreshEpochMs = lastEpgRefreshEpochMs;
        this.lastEpgRefreshError = lastEpgRefreshError;
        this.lastEpgRefreshOrigin = lastEpgRefreshOrigin;
        this.capabilityScanRevision = capabilityScanRevision;
        this.capabilityScanState = capabilityScanState;
        this.capabilityTotalChannelCount = capabilityTotalChannelCount;
        this.capabilityScannedChannelCount = capabilityScannedChannelCount;
        this.capabilitySuccessfulChannelCount = capabilitySuccessfulChannelCount;
        this.capabilityFailedChannelCount = capabilityFailedChannelCount;
        this.capabilityProgressEpochMs = capabilityProgressEpochMs;
        this.capabilityScanError = capabilityScanError;
        this.importStage = importStage;
        this.epgImportState = epgImportState;
        this.epgImportMessage = epgImportMessage;
        this.previewTotalChannelCount = previewTotalChannelCount;
        this.previewProcessedChannelCount = previewProcessedChannelCount;
        this.previewSuccessfulChannelCount = previewSuccessfulChannelCount;
        this.previewFailedChannelCount = previewFailedChannelCount;
        this.previewProgressEpochMs = previewProgressEpochMs;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first, then a type check that also turns away null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelDto)) {
            return false;
        }
        ChannelDto other = (ChannelDto) obj;
        // Every field takes part, nullable ones through Objects.equals and ints through ==. So two
        // DTOs that differ only in previewProgressEpochMs are unequal.
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(lastRefreshEpochMs, other.lastRefreshEpochMs)
                && lastRefreshChannelCount == other.lastRefreshChannelCount
                && Objects.equals(lastRefreshError, other.lastRefreshError)
                && Objects.equals(lastDetectionEpochMs, other.lastDetectionEpochMs)
                && detectedChannelCount == other.detectedChannelCount
                && reachableChannelCount == other.reachableChannelCount
                && Objects.equals(averageLatencyMs, other.averageLatencyMs)
                && Objects.equals(lastEpgRefreshEpochMs, other.lastEpgRefreshEpochMs)
                && Objects.equals(lastEpgRefreshError, other.lastEpgRefreshError)
                && Objects.equals(lastEpgRefreshOrigin, other.lastEpgRefreshOrigin)
                && Objects.equals(capabilityScanRevision, other.capabilityScanRevision)
                && Objects.equals(capabilityScanState, other.capabilityScanState)
                && capabilityTotalChannelCount == other.capabilityTotalChannelCount
                && capabilityScannedChannelCount == other.capabilityScannedChannelCount
                && capabilitySuccessfulChannelCount == other.capabilitySuccessfulChannelCount
                && capabilityFailedChannelCount == other.capabilityFailedChannelCount
                && Objects.equals(capabilityProgressEpochMs, other.capabilityProgressEpochMs)
                && Objects.equals(capabilityScanError, other.capabilityScanError)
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
        // Hashes the same 27 fields that equals compares, so equal DTOs always hash alike.
        // Objects.hash boxes the ints.
        return Objects.hash(sourceId, lastRefreshEpochMs, lastRefreshChannelCount, lastRefreshError, lastDetectionEpochMs, detectedChannelCount, reachableChannelCount, averageLatencyMs, lastEpgRefreshEpochMs, lastEpgRefreshError, lastEpgRefreshOrigin, capabilityScanRevision, capabilityScanState, capabilityTotalChannelCount, capabilityScannedChannelCount, capabilitySuccessfulChannelCount, capabilityFailedChannelCount, capabilityProgressEpochMs, capabilityScanError, importStage, epgImportState, epgImportMessage, previewTotalChannelCount, previewProcessedChannelCount, previewSuccessfulChannelCount, previewFailedChannelCount, previewProgressEpochMs);
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, with null printed as "null". For
        // example, a DTO with sourceId "a" and no refresh time begins "ChannelDto(sourceId=a,
        // lastRefreshEpochMs=null".
        return "ChannelDto(" + "sourceId=" + sourceId + ", " + "lastRefreshEpochMs=" + lastRefreshEpochMs + ", " + "lastRefreshChannelCount=" + lastRefreshChannelCount + ", " + "lastRefreshError=" + lastRefreshError + ", " + "lastDetectionEpochMs=" + lastDetectionEpochMs + ", " + "detectedChannelCount=" + detectedChannelCount + ", " + "reachableChannelCount=" + reachableChannelCount + ", " + "averageLatencyMs=" + averageLatencyMs + ", " + "lastEpgRefreshEpochMs=" + lastEpgRefreshEpochMs + ", " + "lastEpgRefreshError=" + lastEpgRefreshError + ", " + "lastEpgRefreshOrigin=" + lastEpgRefreshOrigin + ", " + "capabilityScanRevision=" + capabilityScanRevision + ", " + "capabilityScanState=" + capabilityScanState + ", " + "capabilityTotalChannelCount=" + capabilityTotalChannelCount + ", " + "capabilityScannedChannelCount=" + capabilityScannedChannelCount + ", " + "capabilitySuccessfulChannelCount=" + capabilitySuccessfulChannelCount + ", " + "capabilityFailedChannelCount=" + capabilityFailedChannelCount + ", " + "capabilityProgressEpochMs=" + capabilityProgressEpochMs + ", " + "capabilityScanError=" + capabilityScanError + ", " + "importStage=" + importStage + ", " + "epgImportState=" + epgImportState + ", " + "epgImportMessage=" + epgImportMessage + ", " + "previewTotalChannelCount=" + previewTotalChannelCount + ", " + "previewProcessedChannelCount=" + previewProcessedChannelCount + ", " + "previewSuccessfulChannelCount=" + previewSuccessfulChannelCount + ", " + "previewFailedChannelCount=" + previewFailedChannelCount + ", " + "previewProgressEpochMs=" + previewProgressEpochMs + ")";
    }
}
