/*
 * Holds the mutable bookkeeping for one channel's playback-progress session: a fixed token,
 * target, selection request and expected player options, plus load, snapshot, restore and write
 * state that callers change in place. equals, hashCode and toString cover all seventeen fields,
 * including the mutable ones, so two sessions are equal only when every piece of state matches,
 * and the hash of a session changes as its state changes.
 */
package unnamed;

public final class ProgressSession {
    public final long token;
    public final ChannelPlaybackProgressTarget target;
    public final Long selectionRequestId;
    public final PlayerOptions expectedPlaybackIdentity;
    public boolean timelineReady;
    public LoadState loadState;
    public ContentTypeSniffingSource loadHandle;
    public LoadedRecord loadedRecord;
    public PlaybackTimelineSnapshot cachedSnapshot;
    public long snapshotVersion;
    public Long restoreSeekRequestId;
    public boolean restoreAttempted;
    public boolean persistenceBlocked;
    public Long waitForFreshSnapshotAfterVersion;
    public Long lastRegularWriteElapsedMs;
    public boolean writeInFlight;
    public LoadedRecord pendingForcedProgress;

    /**
     * Only the token, target, selection request, expected identity, timeline flag, cached snapshot
     * and snapshot version come from the caller; every other field starts in a fixed initial
     * state.
     */
    public ProgressSession(long token, ChannelPlaybackProgressTarget target, Long selectionRequestId,
            PlayerOptions expectedPlaybackIdentity, boolean timelineReady, PlaybackTimelineSnapshot cachedSnapshot,
            long snapshotVersion, int defaultsMask) {
        // Mask bits 0x100 and 0x200 select the defaults for the snapshot and its version
        PlaybackTimelineSnapshot initialSnapshot = (defaultsMask & 0x100) != 0 ? null : cachedSnapshot;
        // Mask bit 0x100 replaces the given snapshot with null and bit 0x200 replaces the given
        // version with 0, whatever values were passed.
        long initialVersion = (defaultsMask & 0x200) != 0 ? 0L : snapshotVersion;
        this.token = token;
        this.target = target;
        this.selectionRequestId = selectionRequestId;
        this.expectedPlaybackIdentity = expectedPlaybackIdentity;
        this.timelineReady = timelineReady;
        // A new session starts PENDING, with no load handle, loaded record, restore seek request,
        // freshness wait, last write time or forced progress, with no write in flight and with
        // persistence not blocked.
        loadState = LoadState.PENDING;
        loadHandle = null;
        loadedRecord = null;
        this.cachedSnapshot = initialSnapshot;
        this.snapshotVersion = initialVersion;
        restoreSeekRequestId = null;
        this.restoreAttempted = false;
        persistenceBlocked = false;
        waitForFreshSnapshotAfterVersion = null;
        lastRegularWriteElapsedMs = null;
        writeInFlight = false;
        pendingForcedProgress = null;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all seventeen fields; references go through Equality.areEqual and the enum
        // loadState by identity, so equality can change after either session is mutated.
        if (this != other) {
            if (other instanceof ProgressSession) {
                ProgressSession session = (ProgressSession) other;
                if (token == session.token && Equality.areEqual(target, session.target)
                        && Equality.areEqual(selectionRequestId, session.selectionRequestId)
                        && Equality.areEqual(expectedPlaybackIdentity, session.expectedPlaybackIdentity)
                        && timelineReady == session.timelineReady && loadState == session.loadState
                        && Equality.areEqual(loadHandle, session.loadHandle)
                        && Equality.areEqual(loadedRecord, session.loadedRecord)
                        && Equality.areEqual(cachedSnapshot, session.cachedSnapshot)
                        && snapshotVersion == session.snapshotVersion
                        && Equality.areEqual(restoreSeekRequestId, session.restoreSeekRequestId)
                        && restoreAttempted == session.restoreAttempted
                        && persistenceBlocked == session.persistenceBlocked
                        && Equality.areEqual(waitForFreshSnapshotAfterVersion, session.waitForFreshSnapshotAfterVersion)
                        && Equality.areEqual(this.lastRegularWriteElapsedMs, session.lastRegularWriteElapsedMs)
                        && writeInFlight == session.writeInFlight
                        && Equality.areEqual(pendingForcedProgress, session.pendingForcedProgress)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long token = this.token;
        // Starts from the token's folded 64-bit hash and adds target.key's hash rather than the
        // target's own; target and its key must be non-null.
        int result = (target.key.hashCode() + (int) (token ^ token >>> 32) * 31) * 31;
        Long selectionRequestId = this.selectionRequestId;
        result = (result + (selectionRequestId == null ? 0 : selectionRequestId.hashCode())) * 31;
        // expectedPlaybackIdentity and loadState are dereferenced without a null check, so both
        // must be set before hashing.
        result = (expectedPlaybackIdentity.hashCode() + result) * 31;
        // Booleans add 1231 or 1237, the same values Boolean.hashCode uses, and each step
        // multiplies by 31.
        result = (result + (timelineReady ? 1231 : 1237)) * 31;
        result = (loadState.hashCode() + result) * 31;
        ContentTypeSniffingSource loadHandle = this.loadHandle;
        result = (result + (loadHandle == null ? 0 : loadHandle.hashCode())) * 31;
        LoadedRecord loadedRecord = this.loadedRecord;
        result = (result + (loadedRecord == null ? 0 : loadedRecord.hashCode())) * 31;
        PlaybackTimelineSnapshot cachedSnapshot = this.cachedSnapshot;
        result = (result + (cachedSnapshot == null ? 0 : cachedSnapshot.hashCode())) * 31;
        long snapshotVersion = this.snapshotVersion;
        Long restoreSeekRequestId = this.restoreSeekRequestId;
        // The version is folded as the high 32 bits XOR the whole value, truncated to int;
        // nullable fields add 0 when absent.
        result = ((((result + (int) (snapshotVersion >>> 32 ^ snapshotVersion)) * 31
                + (restoreSeekRequestId == null ? 0 : restoreSeekRequestId.hashCode())) * 31
                + (restoreAttempted ? 1231 : 1237)) * 31 + (persistenceBlocked ? 1231 : 1237)) * 31;
        Long waitForFreshSnapshotAfterVersion = this.waitForFreshSnapshotAfterVersion;
        result = (result + (waitForFreshSnapshotAfterVersion == null ? 0 : waitForFreshSnapshotAfterVersion.hashCode())) * 31;
        Long lastRegularWriteElapsedMs = this.lastRegularWriteElapsedMs;
        result = ((result + (lastRegularWriteElapsedMs == null ? 0 : lastRegularWriteElapsedMs.hashCode())) * 31
                + (writeInFlight ? 1231 : 1237)) * 31;
        LoadedRecord pendingForcedProgress = this.pendingForcedProgress;
        // The last field is added without a final multiply by 31.
        return result + (pendingForcedProgress != null ? pendingForcedProgress.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean timelineReady = this.timelineReady;
        LoadState loadState = this.loadState;
        ContentTypeSniffingSource loadHandle = this.loadHandle;
        LoadedRecord loadedRecord = this.loadedRecord;
        PlaybackTimelineSnapshot cachedSnapshot = this.cachedSnapshot;
        long snapshotVersion = this.snapshotVersion;
        Long restoreSeekRequestId = this.restoreSeekRequestId;
        boolean restoreAttempted = this.restoreAttempted;
        boolean persistenceBlocked = this.persistenceBlocked;
        Long waitForFreshSnapshotAfterVersion = this.waitForFreshSnapshotAfterVersion;
        Long lastRegularWriteElapsedMs = this.lastRegularWriteElapsedMs;
        boolean writeInFlight = this.writeInFlight;
        LoadedRecord pendingForcedProgress = this.pendingForcedProgress;
        // Prints every field in declaration order, with null references printed as "null".
        return "ProgressSession(token=" + token + ", target=" + target + ", selectionRequestId=" + selectionRequestId
                + ", expectedPlaybackIdentity=" + expectedPlaybackIdentity + ", timelineReady=" + timelineReady
                + ", loadState=" + loadState + ", loadHandle=" + loadHandle
                + ", loadedRecord=" + loadedRecord + ", cachedSnapshot=" + cachedSnapshot + ", snapshotVersion="
                + snapshotVersion + ", restoreSeekRequestId=" + restoreSeekRequestId + ", restoreAttempted="
                + restoreAttempted + ", persistenceBlocked=" + persistenceBlocked
                + ", waitForFreshSnapshotAfterVersion=" + waitForFreshSnapshotAfterVersion
                + ", lastRegularWriteElapsedMs=" + lastRegularWriteElapsedMs + ", writeInFlight=" + writeInFlight
                + ", pendingForcedProgress=" + pendingForcedProgress + ")";
    }
}
