/*
 * Pairs an expected playback identity with an optional selection request id and a playback
 * instance id that can be set later, with value equality over all three.
 */
package unnamed;

public final class ProgressInstanceRoute {
    public final Options expectedPlaybackIdentity;
    public final Long selectionRequestId;
    /**
     * The only mutable field, yet part of equals and hashCode, so it must not change while the
     * object is a key in a hash-based collection.
     */
    public Long playbackInstanceId;

    public ProgressInstanceRoute(Options options, Long l, Long l2) {
        this.expectedPlaybackIdentity = options;
        this.selectionRequestId = l;
        this.playbackInstanceId = l2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressInstanceRoute)) {
            return false;
        }
        ProgressInstanceRoute progressInstanceRoute = (ProgressInstanceRoute) obj;
        if (!ObjectsUtil.equal(this.expectedPlaybackIdentity, progressInstanceRoute.expectedPlaybackIdentity) || !ObjectsUtil.equal(this.selectionRequestId, progressInstanceRoute.selectionRequestId) || !ObjectsUtil.equal(this.playbackInstanceId, progressInstanceRoute.playbackInstanceId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // expectedPlaybackIdentity is dereferenced and must be non-null; either Long id hashes to
        // 0 when null.
        int hashCode = this.expectedPlaybackIdentity.hashCode() * 31;
        Long l = this.selectionRequestId;
        int i = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.playbackInstanceId;
        return i + (l2 != null ? l2.hashCode() : 0);
    }

    public final String toString() {
        return "ProgressInstanceRoute(expectedPlaybackIdentity=" + this.expectedPlaybackIdentity + ", selectionRequestId=" + this.selectionRequestId + ", playbackInstanceId=" + this.playbackInstanceId + ")";
    }
}
