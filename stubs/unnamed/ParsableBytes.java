// Stand-in for Media3's ParsableByteArray under the second name the renamed build's MPEG-2 video
// reader gives it; it is the ParsableByteArray stand-in.
package unnamed;

public final class ParsableBytes extends ParsableByteArray {
    public ParsableBytes() {
    }

    /** A view of the same bytes, position and limit as data. */
    public static ParsableBytes of(ParsableByteArray data) {
        ParsableBytes bytes = new ParsableBytes();
        bytes.reset(data.limit, data.data);
        bytes.position = data.position;
        return bytes;
    }
}
