// Stand-in for Media3's ReorderingSeiMessageQueue.SeiConsumer, as the renamed build calls it.
package unnamed;

public interface SeiConsumer {
    void consume(long presentationTimeUs, ByteScanner seiBuffer);
}
