// Stand-in for Media3's MediaSourceList holder, as the renamed build calls it: how many releases are still pending.
package unnamed;

public final class MediaSourceHolderSnapshot {
    public int pendingCount;

    public MediaSourceHolderSnapshot() {
    }
}
