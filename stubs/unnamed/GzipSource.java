// Stand-in for Okio's GzipSource: reads a gzip stream, inflating its body through InflaterSource.
package unnamed;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

public final class GzipSource implements Source {
    private static final int FHCRC = 1;
    private static final int FEXTRA = 2;
    private static final int FNAME = 3;
    private static final int FCOMMENT = 4;
    private static final int SECTION_HEADER = 0;
    private static final int SECTION_BODY = 1;
    private static final int SECTION_TRAILER = 2;
    private static final int SECTION_DONE = 3;

    private final RealBufferedSource source;
    private final Inflater inflater;
    private final InflaterSource inflaterSource;
    private final CRC32 crc = new CRC32();
    private int section = SECTION_HEADER;

    public GzipSource(Source source) {
        this.source = new RealBufferedSource(source);
        this.inflater = new Inflater(true);
        this.inflaterSource = new InflaterSource(this.source, inflater);
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (byteCount == 0L) {
            return 0L;
        }
        try {
            if (section == SECTION_HEADER) {
                consumeHeader();
                section = SECTION_BODY;
            }
            if (section == SECTION_BODY) {
                long offset = sink.size;
                long result = inflaterSource.read(byteCount, sink);
                if (result != -1L) {
                    updateCrc(sink, offset, result);
                    return result;
                }
                section = SECTION_TRAILER;
            }
            if (section == SECTION_TRAILER) {
                consumeTrailer();
                section = SECTION_DONE;
                if (!source.exhausted()) {
                    throw new IOException("gzip finished without exhausting source");
                }
            }
            return -1L;
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
    }

    private void consumeHeader() throws IOException {
        source.require(10L);
        int flags = source.buffer.getByte(3L);
        boolean fhcrc = bit(flags, FHCRC);
        if (fhcrc) {
            updateCrc(source.buffer, 0L, 10L);
        }
        int id1id2 = (source.readByte() & 0xff) << 8 | (source.readByte() & 0xff);
        checkEqual("ID1ID2", 0x1f8b, id1id2);
        source.skip(8L);
        if (bit(flags, FEXTRA)) {
            source.require(2L);
            if (fhcrc) {
                updateCrc(source.buffer, 0L, 2L);
            }
            int xlen = readShortLe();
            source.require(xlen);
            if (fhcrc) {
                updateCrc(source.buffer, 0L, xlen);
            }
            source.skip(xlen);
        }
        if (bit(flags, FNAME)) {
            skipZeroTerminated(fhcrc);
        }
        if (bit(flags, FCOMMENT)) {
            skipZeroTerminated(fhcrc);
        }
        if (fhcrc) {
            checkEqual("FHCRC", readShortLe(), (short) crc.getValue() & 0xffff);
            crc.reset();
        }
    }

    private void skipZeroTerminated(boolean fhcrc) throws IOException {
        long index = source.indexOf((byte) 0);
        if (index == -1L) {
            throw new java.io.EOFException();
        }
        if (fhcrc) {
            updateCrc(source.buffer, 0L, index + 1L);
        }
        source.skip(index + 1L);
    }

    private void consumeTrailer() throws IOException {
        checkEqual("CRC", readIntLe(), (int) crc.getValue());
        checkEqual("ISIZE", readIntLe(), (int) inflater.getBytesWritten());
    }

    private int readShortLe() {
        source.require(2L);
        return (source.readByte() & 0xff) | (source.readByte() & 0xff) << 8;
    }

    private int readIntLe() {
        source.require(4L);
        return (source.readByte() & 0xff) | (source.readByte() & 0xff) << 8 | (source.readByte() & 0xff) << 16
                | (source.readByte() & 0xff) << 24;
    }

    private void updateCrc(Buffer2 buffer, long offset, long byteCount) {
        BufferSegment s = buffer.head;
        while (offset >= s.limit - s.pos) {
            offset -= s.limit - s.pos;
            s = s.next;
        }
        while (byteCount > 0L) {
            int pos = (int) (s.pos + offset);
            int toUpdate = (int) Math.min(s.limit - pos, byteCount);
            crc.update(s.data, pos, toUpdate);
            byteCount -= toUpdate;
            offset = 0L;
            s = s.next;
        }
    }

    private static boolean bit(int flags, int bit) {
        return (flags >> bit & 1) == 1;
    }

    private static void checkEqual(String name, int expected, int actual) throws IOException {
        if (actual != expected) {
            throw new IOException(String.format("%s: actual 0x%08x != expected 0x%08x", name, actual, expected));
        }
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() {
        inflaterSource.close();
    }
}
