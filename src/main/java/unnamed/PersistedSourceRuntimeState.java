/*
 * Holds 26 final values describing a source's runtime status: refresh and detection results, EPG
 * refresh and import status, a capability scan and a preview run. These are stored as int counts,
 * optional Long timestamps, optional messages and three status values. Instances come from the
 * full constructor, from the no-argument constructor of defaults, or from copy$default, which
 * takes one value per field plus a bit mask choosing, field by field, whether the value comes from
 * an existing state. equals, hashCode and toString cover all fields in declaration order. That one
 * order also fixes the constructor's parameters and each mask bit.
 */
package unnamed;

public final class PersistedSourceRuntimeState {
    /**
     * The Long and String fields may be null. The constructor does not check them, hashCode maps a
     * null to 0, and the no-argument constructor leaves all of them null.
     */
    public final Long lastRefreshEpochMs;
    /**
     * The int counts default to 0. Nothing here checks their range or keeps them consistent with
     * each other.
     */
    public final int lastRefreshChannelCount;
    public final String lastRefreshError;
    public final Long lastDetectionEpochMs;
    public final int detectedChannelCount;
    public final int reachableChannelCount;
    /**
     * averageLatencyMs is a nullable Long, so an absent value stays distinct from 0 and prints as
     * null in toString.
     */
    public final Long averageLatencyMs;
    public final Long lastEpgRefreshEpochMs;
    public final String lastEpgRefreshError;
    public final String lastEpgRefreshOrigin;
    public final String capabilityScanRevision;
    /**
     * Must not be null: the constructor, copy$default and hashCode all dereference it.
     */
    public final ScanStatus capabilityScanState;
    /**
     * The four capability counts are stored independently, and nothing checks that scanned,
     * successful and failed stay within total.
     */
    public final int capabilityTotalChannelCount;
    public final int capabilityScannedChannelCount;
    public final int capabilitySuccessfulChannelCount;
    public final int capabilityFailedChannelCount;
    public final Long capabilityProgressEpochMs;
    public final String capabilityScanError;
    /**
     * The constructor does not check importStage or epgImportState. However, copy$default rejects
     * null for them and hashCode calls hashCode on them, so both must be non-null.
     */
    public final ParseState importStage;
    public final EpgImportState epgImportState;
    public final String epgImportMessage;
    /**
     * Like the capability counts, the four preview counts are stored without any cross-checks.
     */
    public final int previewTotalChannelCount;
    public final int previewProcessedChannelCount;
    public final int previewSuccessfulChannelCount;
    public final int previewFailedChannelCount;
    public final Long previewProgressEpochMs;

    /**
     * Parameters follow field declaration order, and copy$default's positional call and its mask
     * bits depend on that order. Adding or moving a field therefore means updating the
     * constructor, copy$default, equals, hashCode and toString together.
     */
    public PersistedSourceRuntimeState(
            Long lastRefreshEpochMs, int lastRefreshChannelCount, String lastRefreshError, Long lastDetectionEpochMs,
            int detectedChannelCount, int reachableChannelCount, Long averageLatencyMs, Long lastEpgRefreshEpochMs,
            String lastEpgRefreshError, String lastEpgRefreshOrigin, String capabilityScanRevision,
            ScanStatus capabilityScanState, int capabilityTotalChannelCount, int capabilityScannedChannelCount,
            int capabilitySuccessfulChannelCount, int capabilityFailedChannelCount, Long capabilityProgressEpochMs,
            String capabilityScanError, ParseState importStage, EpgImportState epgImportState,
            String epgImportMessage, int previewTotalChannelCount, int previewProcessedChannelCount,
            int previewSuccessfulChannelCount, int previewFailedChannelCount, Long previewProgressEpochMs) {
        // getClass throws NullPointerException for a null capabilityScanState, before any field is
        // assigned.
        capabilityScanState.getClass();
        // All other arguments are stored as given, without copying or range checks.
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

    /**
     * Defaults: every count is 0 and every Long and String is null. capabilityScanState is
     * NOT_REQUIRED, importStage is IDLE and epgImportState is NOT_CONFIGURED.
     */
    public PersistedSourceRuntimeState() {
        this(null, 0, null, null, 0, 0, null, null, null, null, null, ScanStatus.NOT_REQUIRED, 0, 0, 0, 0, null, null,
                ParseState.IDLE, EpgImportState.NOT_CONFIGURED, null, 0, 0, 0, 0, null);
    }

    // Each set bit in mask keeps the value of state for the matching field instead of the argument.
    public static PersistedSourceRuntimeState copy$default(
            PersistedSourceRuntimeState state, Long lastRefreshEpochMs, int lastRefreshChannelCount,
            String lastRefreshError, Long lastDetectionEpochMs, int detectedChannelCount, int reachableChannelCount,
            Long averageLatencyMs, Long lastEpgRefreshEpochMs, String lastEpgRefreshError, String lastEpgRefreshOrigin,
            String capabilityScanRevision, ScanStatus capabilityScanState, int capabilityTotalChannelCount,
            int capabilityScannedChannelCount, int capabilitySuccessfulChannelCount, int capabilityFailedChannelCount,
            Long capabilityProgressEpochMs, String capabilityScanError, ParseState importStage,
            EpgImportState epgImportState, String epgImportMessage, int previewTotalChannelCount,
            int previewProcessedChannelCount, int previewSuccessfulChannelCount, int previewFailedChannelCount,
            Long previewProgressEpochMs, int mask) {
        // Bit n (value 2^n) selects the n-th field in declaration order, from 1 for
        // lastRefreshEpochMs up to 33554432 (bit 25) for previewProgressEpochMs. Mask 67108863
        // (all 26 bits) returns a field-by-field copy of state, and mask 0 uses only the
        // arguments. Mask 67106815, which is every bit except 2048, copies state but takes
        // capabilityScanState from the argument.
        Long resolvedLastRefreshEpochMs = (mask & 1) != 0 ? state.lastRefreshEpochMs : lastRefreshEpochMs;
        int resolvedLastRefreshChannelCount = (mask & 2) != 0 ? state.lastRefreshChannelCount : lastRefreshChannelCount;
        String resolvedLastRefreshError = (mask & 4) != 0 ? state.lastRefreshError : lastRefreshError;
        Long resolvedLastDetectionEpochMs = (mask & 8) != 0 ? state.lastDetectionEpochMs : lastDetectionEpochMs;
        int resolvedDetectedChannelCount = (mask & 16) != 0 ? state.detectedChannelCount : detectedChannelCount;
        int resolvedReachableChannelCount = (mask & 32) != 0 ? state.reachableChannelCount : reachableChannelCount;
        Long resolvedAverageLatencyMs = (mask & 64) != 0 ? state.averageLatencyMs : averageLatencyMs;
        Long resolvedLastEpgRefreshEpochMs = (mask & 128) != 0 ? state.lastEpgRefreshEpochMs : lastEpgRefreshEpochMs;
        String resolvedLastEpgRefreshError = (mask & 256) != 0 ? state.lastEpgRefreshError : lastEpgRefreshError;
        String resolvedLastEpgRefreshOrigin = (mask & 512) != 0 ? state.lastEpgRefreshOrigin : lastEpgRefreshOrigin;
        String resolvedCapabilityScanRevision = (mask & 1024) != 0 ? state.capabilityScanRevision : capabilityScanRevision;
        // When bit 2048 is clear the argument is used even if it is null. The null check comes
        // only after every field has been resolved.
        ScanStatus resolvedCapabilityScanState = (mask & 2048) != 0 ? state.capabilityScanState : capabilityScanState;
        int resolvedCapabilityTotalChannelCount = (mask & 4096) != 0 ? state.capabilityTotalChannelCount : capabilityTotalChannelCount;
        int resolvedCapabilityScannedChannelCount = (mask & 8192) != 0 ? state.capabilityScannedChannelCount : capabilityScannedChannelCount;
        int resolvedCapabilitySuccessfulChannelCount = (mask & 16384) != 0 ? state.capabilitySuccessfulChannelCount : capabilitySuccessfulChannelCount;
        int resolvedCapabilityFailedChannelCount = (mask & 32768) != 0 ? state.capabilityFailedChannelCount : capabilityFailedChannelCount;
        Long resolvedCapabilityProgressEpochMs = (mask & 65536) != 0 ? state.capabilityProgressEpochMs : capabilityProgressEpochMs;
        String resolvedCapabilityScanError = (mask & 131072) != 0 ? state.capabilityScanError : capabilityScanError;
        ParseState resolvedImportStage = (mask & 262144) != 0 ? state.importStage : importStage;
        EpgImportState resolvedEpgImportState = (mask & 524288) != 0 ? state.epgImportState : epgImportState;
        String resolvedEpgImportMessage = (mask & 1048576) != 0 ? state.epgImportMessage : epgImportMessage;
        int resolvedPreviewTotalChannelCount = (mask & 2097152) != 0 ? state.previewTotalChannelCount : previewTotalChannelCount;
        int resolvedPreviewProcessedChannelCount = (mask & 4194304) != 0 ? state.previewProcessedChannelCount : previewProcessedChannelCount;
        int resolvedPreviewSuccessfulChannelCount = (mask & 8388608) != 0 ? state.previewSuccessfulChannelCount : previewSuccessfulChannelCount;
        int resolvedPreviewFailedChannelCount = (mask & 16777216) != 0 ? state.previewFailedChannelCount : previewFailedChannelCount;
        Long resolvedPreviewProgressEpochMs = (mask & 33554432) != 0 ? state.previewProgressEpochMs : previewProgressEpochMs;
        // With mask 0, no ternary above reads state, so this is the only step that rejects a null
        // state in that case. For any other mask, a null state already fails at the first field
        // whose bit is set.
        state.getClass();
        // These three checks apply to the resolved values. A null argument is therefore accepted
        // whenever its bit takes the value from state instead.
        resolvedCapabilityScanState.getClass();
        resolvedImportStage.getClass();
        resolvedEpgImportState.getClass();
        // The result is always a new instance, and state itself is left unchanged.
        return new PersistedSourceRuntimeState(resolvedLastRefreshEpochMs, resolvedLastRefreshChannelCount,
                resolvedLastRefreshError, resolvedLastDetectionEpochMs, resolvedDetectedChannelCount,
                resolvedReachableChannelCount, resolvedAverageLatencyMs, resolvedLastEpgRefreshEpochMs,
                resolvedLastEpgRefreshError, resolvedLastEpgRefreshOrigin, resolvedCapabilityScanRevision,
                resolvedCapabilityScanState, resolvedCapabilityTotalChannelCount,
                resolvedCapabilityScannedChannelCount, resolvedCapabilitySuccessfulChannelCount,
                resolvedCapabilityFailedChannelCount, resolvedCapabilityProgressEpochMs, resolvedCapabilityScanError,
                resolvedImportStage, resolvedEpgImportState, resolvedEpgImportMessage,
                resolvedPreviewTotalChannelCount, resolvedPreviewProcessedChannelCount,
                resolvedPreviewSuccessfulChannelCount, resolvedPreviewFailedChannelCount,
                resolvedPreviewProgressEpochMs);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, and the first difference returns false. Ints
        // use !=, the three status values are compared by reference, and Long and String values go
        // through ObjectsUtil.equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersistedSourceRuntimeState)) {
            return false;
        }
        PersistedSourceRuntimeState other = (PersistedSourceRuntimeState) obj;
        if (!ObjectsUtil.equals(this.lastRefreshEpochMs, other.lastRefreshEpochMs)) {
            return false;
        }
        if (this.lastRefreshChannelCount != other.lastRefreshChannelCount) {
            return false;
        }
        if (!ObjectsUtil.equals(this.lastRefreshError, other.lastRefreshError)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.lastDetectionEpochMs, other.lastDetectionEpochMs)) {
            return false;
        }
        if (this.detectedChannelCount != other.detectedChannelCount) {
            return false;
        }
        if (this.reachableChannelCount != other.reachableChannelCount) {
            return false;
        }
        if (!ObjectsUtil.equals(this.averageLatencyMs, other.averageLatencyMs)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.lastEpgRefreshEpochMs, other.lastEpgRefreshEpochMs)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.lastEpgRefreshError, other.lastEpgRefreshError)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.lastEpgRefreshOrigin, other.lastEpgRefreshOrigin)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.capabilityScanRevision, other.capabilityScanRevision)) {
            return false;
        }
        if (this.capabilityScanState != other.capabilityScanState) {
            return false;
        }
        if (this.capabilityTotalChannelCount != other.capabilityTotalChannelCount) {
            return false;
        }
        if (this.capabilityScannedChannelCount != other.capabilityScannedChannelCount) {
            return false;
        }
        if (this.capabilitySuccessfulChannelCount != other.capabilitySuccessfulChannelCount) {
            return false;
        }
        if (this.capabilityFailedChannelCount != other.capabilityFailedChannelCount) {
            return false;
        }
        if (!ObjectsUtil.equals(this.capabilityProgressEpochMs, other.capabilityProgressEpochMs)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.capabilityScanError, other.capabilityScanError)) {
            return false;
        }
        if (this.importStage != other.importStage) {
            return false;
        }
        if (this.epgImportState != other.epgImportState) {
            return false;
        }
        if (!ObjectsUtil.equals(this.epgImportMessage, other.epgImportMessage)) {
            return false;
        }
        if (this.previewTotalChannelCount != other.previewTotalChannelCount) {
            return false;
        }
        if (this.previewProcessedChannelCount != other.previewProcessedChannelCount) {
            return false;
        }
        if (this.previewSuccessfulChannelCount != other.previewSuccessfulChannelCount) {
            return false;
        }
        if (this.previewFailedChannelCount != other.previewFailedChannelCount) {
            return false;
        }
        if (!ObjectsUtil.equals(this.previewProgressEpochMs, other.previewProgressEpochMs)) {
            return false;
        }
        // Reaching this point means all 26 fields matched. hashCode reads exactly these fields, so
        // equal states also hash equally.
        return true;
    }

    /**
     * Builds a 31-based polynomial hash over the 26 fields in declaration order. Field k (counting
     * from 0) is weighted by 31^(25 - k) in int arithmetic, which wraps on overflow.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        Long lastRefreshEpochMs = this.lastRefreshEpochMs;
        int previewProgressEpochMsHash = 0;
        // A null Long or String contributes 0. A non-null Long uses Long.hashCode, so Long 5
        // contributes 5.
        int lastRefreshEpochMsHash = lastRefreshEpochMs == null ? 0 : lastRefreshEpochMs.hashCode();
        int lastRefreshChannelCount = this.lastRefreshChannelCount;
        String lastRefreshError = this.lastRefreshError;
        int lastRefreshErrorHash = lastRefreshError == null ? 0 : lastRefreshError.hashCode();
        Long lastDetectionEpochMs = this.lastDetectionEpochMs;
        int lastDetectionEpochMsHash = lastDetectionEpochMs == null ? 0 : lastDetectionEpochMs.hashCode();
        int detectedChannelCount = this.detectedChannelCount;
        Long averageLatencyMs = this.averageLatencyMs;
        int averageLatencyMsHash = averageLatencyMs == null ? 0 : averageLatencyMs.hashCode();
        Long lastEpgRefreshEpochMs = this.lastEpgRefreshEpochMs;
        int lastEpgRefreshEpochMsHash = lastEpgRefreshEpochMs == null ? 0 : lastEpgRefreshEpochMs.hashCode();
        String lastEpgRefreshError = this.lastEpgRefreshError;
        int lastEpgRefreshErrorHash = lastEpgRefreshError == null ? 0 : lastEpgRefreshError.hashCode();
        String lastEpgRefreshOrigin = this.lastEpgRefreshOrigin;
        int lastEpgRefreshOriginHash = lastEpgRefreshOrigin == null ? 0 : lastEpgRefreshOrigin.hashCode();
        String capabilityScanRevision = this.capabilityScanRevision;
        int capabilityScanRevisionHash = capabilityScanRevision == null ? 0 : capabilityScanRevision.hashCode();
        // The three status fields are hashed without a null check. That is why importStage and
        // epgImportState must be non-null, even though only capabilityScanState is checked on
        // construction.
        int capabilityScanStateHash = this.capabilityScanState.hashCode();
        int capabilityTotalChannelCount = this.capabilityTotalChannelCount;
        int capabilityScannedChannelCount = this.capabilityScannedChannelCount;
        int capabilitySuccessfulChannelCount = this.capabilitySuccessfulChannelCount;
        int capabilityFailedChannelCount = this.capabilityFailedChannelCount;
        Long capabilityProgressEpochMs = this.capabilityProgressEpochMs;
        int capabilityProgressEpochMsHash = capabilityProgressEpochMs == null ? 0 : capabilityProgressEpochMs.hashCode();
        String capabilityScanError = this.capabilityScanError;
        int capabilityScanErrorHash = capabilityScanError == null ? 0 : capabilityScanError.hashCode();
        int importStageHash = this.importStage.hashCode();
        int epgImportStateHash = this.epgImportState.hashCode();
        String epgImportMessage = this.epgImportMessage;
        int epgImportMessageHash = epgImportMessage == null ? 0 : epgImportMessage.hashCode();
        int previewTotalChannelCount = this.previewTotalChannelCount;
        int previewProcessedChannelCount = this.previewProcessedChannelCount;
        int previewSuccessfulChannelCount = this.previewSuccessfulChannelCount;
        int previewFailedChannelCount = this.previewFailedChannelCount;
        Long previewProgressEpochMs = this.previewProgressEpochMs;
        // Applies the same null-to-0 rule as the other Long fields, as a late assignment over the
        // 0 set at the start.
        if (previewProgressEpochMs != null) {
            previewProgressEpochMsHash = previewProgressEpochMs.hashCode();
        }
        // Worked through the first three terms: lastRefreshEpochMs null, lastRefreshChannelCount 2
        // and lastRefreshError null give (0 * 31 + 2) * 31 + 0 = 62. The remaining 23 fields are
        // then folded in the same way.
        return ((((((((((((((((((((((((lastRefreshEpochMsHash * 31 + lastRefreshChannelCount) * 31
                + lastRefreshErrorHash) * 31
                + lastDetectionEpochMsHash) * 31
                + detectedChannelCount) * 31
                + this.reachableChannelCount) * 31
                + averageLatencyMsHash) * 31
                + lastEpgRefreshEpochMsHash) * 31
                + lastEpgRefreshErrorHash) * 31
                + lastEpgRefreshOriginHash) * 31
                + capabilityScanRevisionHash) * 31
                + capabilityScanStateHash) * 31
                + capabilityTotalChannelCount) * 31
                + capabilityScannedChannelCount) * 31
                + capabilitySuccessfulChannelCount) * 31
                + capabilityFailedChannelCount) * 31
                + capabilityProgressEpochMsHash) * 31
                + capabilityScanErrorHash) * 31
                + importStageHash) * 31
                + epgImportStateHash) * 31
                + epgImportMessageHash) * 31
                + previewTotalChannelCount) * 31
                + previewProcessedChannelCount) * 31
                + previewSuccessfulChannelCount) * 31
                + previewFailedChannelCount) * 31
                + previewProgressEpochMsHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Output looks like PersistedSourceRuntimeState(lastRefreshEpochMs=null,
        // lastRefreshChannelCount=0, ...), with every field labelled in declaration order. Null
        // Long and String values print as null through StringBuilder.append.
        StringBuilder sb = new StringBuilder("PersistedSourceRuntimeState(lastRefreshEpochMs=");
        sb.append(this.lastRefreshEpochMs);
        sb.append(", lastRefreshChannelCount=");
        sb.append(this.lastRefreshChannelCount);
        sb.append(", lastRefreshError=");
        sb.append(this.lastRefreshError);
        sb.append(", lastDetectionEpochMs=");
        sb.append(this.lastDetectionEpochMs);
        sb.append(", detectedChannelCount=");
        // Each helper call receives two values and the label that goes between them, and ends with
        // the label of the field appended next. This keeps the labels running in declaration
        // order.
        LabelAppender.appendLabeled(
                sb, this.detectedChannelCount, ", reachableChannelCount=", this.reachableChannelCount,
                ", averageLatencyMs=");
        sb.append(this.averageLatencyMs);
        sb.append(", lastEpgRefreshEpochMs=");
        sb.append(this.lastEpgRefreshEpochMs);
        sb.append(", lastEpgRefreshError=");
        TextLabelAppender.appendLabeled(
                sb, this.lastEpgRefreshError, ", lastEpgRefreshOrigin=", this.lastEpgRefreshOrigin,
                ", capabilityScanRevision=");
        sb.append(this.capabilityScanRevision);
        sb.append(", capabilityScanState=");
        sb.append(this.capabilityScanState);
        sb.append(", capabilityTotalChannelCount=");
        LabelAppender.appendLabeled(
                sb, this.capabilityTotalChannelCount, ", capabilityScannedChannelCount=",
                this.capabilityScannedChannelCount, ", capabilitySuccessfulChannelCount=");
        LabelAppender.appendLabeled(
                sb, this.capabilitySuccessfulChannelCount, ", capabilityFailedChannelCount=",
                this.capabilityFailedChannelCount, ", capabilityProgressEpochMs=");
        sb.append(this.capabilityProgressEpochMs);
        sb.append(", capabilityScanError=");
        sb.append(this.capabilityScanError);
        sb.append(", importStage=");
        sb.append(this.importStage);
        sb.append(", epgImportState=");
        sb.append(this.epgImportState);
        sb.append(", epgImportMessage=");
        sb.append(this.epgImportMessage);
        sb.append(", previewTotalChannelCount=");
        sb.append(this.previewTotalChannelCount);
        sb.append(", previewProcessedChannelCount=");
        LabelAppender.appendLabeled(
                sb, this.previewProcessedChannelCount, ", previewSuccessfulChannelCount=",
                this.previewSuccessfulChannelCount, ", previewFailedChannelCount=");
        // previewFailedChannelCount follows directly because the preceding helper call ended with
        // its label.
        sb.append(this.previewFailedChannelCount);
        sb.append(", previewProgressEpochMs=");
        sb.append(this.previewProgressEpochMs);
        sb.append(")");
        return sb.toString();
    }
}
