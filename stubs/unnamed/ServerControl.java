// Stand-in for Media3's HlsMediaPlaylist.ServerControl (EXT-X-SERVER-CONTROL).
package unnamed;

public final class ServerControl {
    public final long skipUntilUs;
    public final boolean canSkipDateRanges;
    public final long holdBackUs;
    public final long partHoldBackUs;
    public final boolean canBlockReload;

    public ServerControl(long skipUntilUs, boolean canSkipDateRanges, long holdBackUs, long partHoldBackUs, boolean canBlockReload) {
        this.skipUntilUs = skipUntilUs;
        this.canSkipDateRanges = canSkipDateRanges;
        this.holdBackUs = holdBackUs;
        this.partHoldBackUs = partHoldBackUs;
        this.canBlockReload = canBlockReload;
    }
}
