// Stand-in for Media3's DecoderCounters, as the renamed build calls it: counts of a decoder's work.
package unnamed;

/**
 * Holds only five of DecoderCounters' counts, and has neither merge nor ensureUpdated.
 */
public final class CounterSnapshot {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
    public int skippedOutputBufferCount;
}
