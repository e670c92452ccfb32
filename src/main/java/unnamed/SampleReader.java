/*
 * Holds per-track parsing state, including a prefix buffer and a four-byte length buffer, on top
 * of a Lifecycle built around the given TrackOutput.
 */
package unnamed;

public final class SampleReader extends Lifecycle {
    public final ParsableByteArray prefixBuffer = new ParsableByteArray(DebugLog.EMPTY);
    public final ParsableByteArray lengthBuffer = new ParsableByteArray(4);
    public int lengthFieldSize;
    public int frameType;
    public boolean hasOutputFormat;
    public boolean hasKeyframe;

    public SampleReader(TrackOutput trackOutput) {
        super(trackOutput);
    }
}
