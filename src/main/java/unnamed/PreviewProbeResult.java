/*
 * Immutable record of one preview probe of a playlist channel: its timings, optional media info, a
 * success flag and an error type string, with value equality over all six fields.
 */
package unnamed;

public final class PreviewProbeResult {
    public final PlaylistChannel channel;
    public final long foregroundWaitMs;
    public final long elapsedMs;
    public final ChannelOverride mediaInfo;
    public final boolean succeeded;
    public final String probeErrorType;

    public PreviewProbeResult(PlaylistChannel playlistChannel, long j, long j2, ChannelOverride channelOverride, boolean z, String str) {
        this.channel = playlistChannel;
        this.foregroundWaitMs = j;
        this.elapsedMs = j2;
        this.mediaInfo = channelOverride;
        this.succeeded = z;
        this.probeErrorType = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewProbeResult)) {
            return false;
        }
        PreviewProbeResult previewProbeResult = (PreviewProbeResult) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ObjectsUtil.equal(this.channel, previewProbeResult.channel)) {
            return false;
        }
        if (this.foregroundWaitMs != previewProbeResult.foregroundWaitMs) {
            return false;
        }
        if (this.elapsedMs != previewProbeResult.elapsedMs) {
            return false;
        }
        if (!ObjectsUtil.equal(this.mediaInfo, previewProbeResult.mediaInfo)) {
            return false;
        }
        if (this.succeeded != previewProbeResult.succeeded) {
            return false;
        }
        if (!ObjectsUtil.equal(this.probeErrorType, previewProbeResult.probeErrorType)) {
            return false;
        }
        return true;
    }

    /**
     * Follows the usual 31-multiplier scheme. Each long is folded with j ^ (j >>> 32), the boolean
     * adds 1231 or 1237 as Boolean.hashCode does, and mediaInfo and probeErrorType add 0 when
     * null. channel is dereferenced, so it must be non-null.
     */
    public final int hashCode() {
        long j = this.foregroundWaitMs;
        int i = ((this.channel.hashCode() * 31) + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.elapsedMs;
        int i2 = (((i + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (this.mediaInfo == null ? 0 : this.mediaInfo.hashCode())) * 31;
        int i3 = this.succeeded ? 1231 : 1237;
        String str = this.probeErrorType;
        return ((i2 + i3) * 31) + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "PreviewProbeResult(channel=" + this.channel + ", foregroundWaitMs=" + this.foregroundWaitMs + ", elapsedMs=" + this.elapsedMs + ", mediaInfo=" + this.mediaInfo + ", succeeded=" + this.succeeded + ", probeErrorType=" + this.probeErrorType + ")";
    }
}
