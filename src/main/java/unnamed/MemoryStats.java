/*
 * Heap reading carried as a HeapStats, with its own copies of the three byte counts and a compact
 * text form.
 */
package unnamed;

/** The Java heap at one moment, as a heartbeat reports it (bytes); HeapStats holds the same figures. */
public final class MemoryStats extends HeapStats {
    public final long maxMemory;
    public final long totalMemory;
    public final long freeMemory;

    public MemoryStats(long maxMemory, long totalMemory, long freeMemory) {
        super(maxMemory, totalMemory, freeMemory);
        this.maxMemory = maxMemory;
        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
    }

    @Override
    public String toString() {
        // For example, max 512, total 256 and free 64 print as max=512,total=256,free=64, with no
        // spaces.
        return "max=" + maxMemory + ",total=" + totalMemory + ",free=" + freeMemory;
    }
}
