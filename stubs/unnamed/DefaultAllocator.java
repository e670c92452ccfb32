// Stand-in for Media3's DefaultAllocator, as the renamed build calls it; it is the served
// androidx.media3.exoplayer.upstream.DefaultAllocator with Media3's default 64 KiB segments.
package unnamed;

public final class DefaultAllocator {
    public final androidx.media3.exoplayer.upstream.DefaultAllocator allocator;

    public DefaultAllocator() {
        this.allocator = new androidx.media3.exoplayer.upstream.DefaultAllocator(true, 65536);
    }

    public int getTotalBytesAllocated() {
        return allocator.getTotalBytesAllocated();
    }
}
