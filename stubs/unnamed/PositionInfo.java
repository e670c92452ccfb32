// Stand-in for Media3's Player.PositionInfo, as the renamed build calls it.
package unnamed;

public final class PositionInfo implements PositionSnapshot {
    public final int mediaItemIndex;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;

    public PositionInfo(int mediaItemIndex, int periodIndex, long positionMs, long contentPositionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }

    /**
     * Unlike Media3's PositionInfo, drops the window and period UIDs, media item, and ad group and
     * ad indexes.
     */
    public static PositionInfo fromMedia3(androidx.media3.common.Player.PositionInfo info) {
        return new PositionInfo(info.mediaItemIndex, info.periodIndex, info.positionMs, info.contentPositionMs);
    }
}
