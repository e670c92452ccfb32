// Stand-in for Media3's H265Reader.SampleReader, as the renamed H.265 reader drives it: tracks the NAL
// unit being read (its byte position startUs, time endUs, whether it is IRAP) and the sample being
// built (prevStartUs, prevEndUs, prevIrap), and writes a sample's metadata when it ends.
package unnamed;

public final class NalUnitTracker {
    public final TrackOutput output;
    /** Waiting for the first-slice flag, pendingBytes of the header already seen. */
    public boolean awaitingHeader;
    public int pendingBytes;
    public boolean firstSliceFlag;
    /** The unit is a prefix unit (parameter set, AUD or prefix SEI) that starts an access unit. */
    public boolean startsAccessUnit;
    /** No slice since the last prefix unit. */
    public boolean sliceSeen;
    public boolean hasPendingSlice;
    public boolean isIrap;
    public long startUs;
    public long endUs;
    public boolean prevIrap;
    public long prevStartUs;
    public long prevEndUs;

    public NalUnitTracker(TrackOutput output) {
        this.output = output;
    }

    /** Ends the sample at the current unit; offset is the count of bytes written after it. */
    public void emit(int offset) {
        if (prevEndUs == -9223372036854775807L) {
            return;
        }
        int flags = prevIrap ? 1 : 0;
        int size = (int) (startUs - prevStartUs);
        output.sampleMetadata(prevEndUs, flags, size, offset, null);
    }
}
