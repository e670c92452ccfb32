// The Java heap figures of this process, read from Runtime on each call (MediaCacheUtils.memoryStats).
package unnamed;

public final class RuntimeStats implements StatsProvider {
    public final int kind;

    public RuntimeStats(int kind) {
        this.kind = kind;
    }

    @Override
    public Object current() {
        return MediaCacheUtils.memoryStats();
    }
}
