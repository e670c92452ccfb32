// The Java heap at one moment as a crash snapshot reports it (bytes): the most the heap may grow
// to, its size now, and what of it is free. MemoryStats is the same figures under a second name.
package unnamed;

public class HeapStats {
    public final long maxBytes;
    public final long totalBytes;
    public final long freeBytes;

    public HeapStats(long maxBytes, long totalBytes, long freeBytes) {
        this.maxBytes = maxBytes;
        this.totalBytes = totalBytes;
        this.freeBytes = freeBytes;
    }
}
