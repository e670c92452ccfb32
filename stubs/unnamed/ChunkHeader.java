// Stand-in for Media3's WavHeaderReader.ChunkHeader, as the renamed build calls it: a RIFF chunk's id and payload size.
package unnamed;

import java.io.IOException;

public final class ChunkHeader {
    public final int id;
    public final long size;

    public ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte header at the input's peek position: a big-endian id, then a little-endian size. */
    public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peekFully(scratch.data, 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianInt() & 0xFFFFFFFFL;
        return new ChunkHeader(id, size);
    }
}
