// Stand-in for Okio's Buffer, as the renamed build calls it (byteCount before the source or sink).
package unnamed;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Implements only Source; Okio's Buffer is also a BufferedSource, BufferedSink, ByteChannel and
 * Cloneable, so only the methods written out below exist here.
 */
public final class Buffer2 implements Source {
    public BufferSegment head;
    public long size;

    public boolean exhausted() {
        return size == 0L;
    }

    public long size() {
        return size;
    }

    public BufferSegment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (head == null) {
            BufferSegment result = SegmentPool.take();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /** Moves byteCount bytes from the head of source to the end of this buffer. */
    public void write(long byteCount, Buffer2 source) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0L) {
            if (byteCount < source.head.limit - source.head.pos) {
                BufferSegment tail = head != null ? head.prev : null;
                if (tail != null && tail.owner
                        && byteCount + tail.limit - (tail.shared ? 0 : tail.pos) <= Segment.SIZE) {
                    source.head.writeTo(tail, (int) byteCount);
                    source.size -= byteCount;
                    size += byteCount;
                    return;
                }
                source.head = source.head.split((int) byteCount);
            }
            BufferSegment segmentToMove = source.head;
            long moved = segmentToMove.limit - segmentToMove.pos;
            source.head = segmentToMove.pop();
            if (head == null) {
                head = segmentToMove;
                segmentToMove.prev = segmentToMove;
                segmentToMove.next = segmentToMove;
            } else {
                BufferSegment tail = head.prev.push(segmentToMove);
                tail.compact();
            }
            source.size -= moved;
            size += moved;
            byteCount -= moved;
        }
    }

    /** Moves everything source can give into this buffer; returns the byte count. */
    public long writeAll(Source source) {
        long total = 0L;
        while (true) {
            long read = source.read(Segment.SIZE, this);
            if (read == -1L) {
                return total;
            }
            total += read;
        }
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (size == 0L) {
            return -1L;
        }
        if (byteCount > size) {
            byteCount = size;
        }
        sink.write(byteCount, this);
        return byteCount;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }

    public Buffer2 writeByte(int b) {
        BufferSegment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1L;
        return this;
    }

    public Buffer2 writeInt(int i) {
        BufferSegment tail = writableSegment(4);
        byte[] data = tail.data;
        int limit = tail.limit;
        data[limit++] = (byte) (i >>> 24);
        data[limit++] = (byte) (i >>> 16);
        data[limit++] = (byte) (i >>> 8);
        data[limit++] = (byte) i;
        tail.limit = limit;
        size += 4L;
        return this;
    }

    public Buffer2 write(byte[] source) {
        return write(source, 0, source.length);
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        checkOffsetAndCount(source.length, offset, byteCount);
        int limit = offset + byteCount;
        while (offset < limit) {
            BufferSegment tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    /** Writes string as UTF-8. */
    public Buffer2 writeString(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    public Buffer2 writeUtf8(String string) {
        return writeString(string);
    }

    /** Writes the chars of string from beginIndex to endIndex as UTF-8. */
    public Buffer2 writeRange(int beginIndex, int endIndex, String string) {
        if (beginIndex < 0 || endIndex < beginIndex || endIndex > string.length()) {
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex);
        }
        return writeString(string.substring(beginIndex, endIndex));
    }

    public Buffer2 writeCodePoint(int codePoint) {
        if (codePoint < 0x80) {
            writeByte(codePoint);
        } else if (codePoint < 0x800) {
            writeByte(codePoint >> 6 | 0xc0);
            writeByte(codePoint & 0x3f | 0x80);
        } else if (codePoint < 0x10000) {
            if (codePoint >= 0xd800 && codePoint <= 0xdfff) {
                // A lone surrogate has no UTF-8 form and is written as '?'.
                writeByte('?');
            } else {
                writeByte(codePoint >> 12 | 0xe0);
                writeByte(codePoint >> 6 & 0x3f | 0x80);
                writeByte(codePoint & 0x3f | 0x80);
            }
        } else if (codePoint <= 0x10ffff) {
            writeByte(codePoint >> 18 | 0xf0);
            writeByte(codePoint >> 12 & 0x3f | 0x80);
            writeByte(codePoint >> 6 & 0x3f | 0x80);
            writeByte(codePoint & 0x3f | 0x80);
        } else {
            throw new IllegalArgumentException("Unexpected code point: 0x" + Integer.toHexString(codePoint));
        }
        return this;
    }

    public byte getByte(long index) {
        checkOffsetAndCount(size, index, 1L);
        BufferSegment s = head;
        long offset = 0L;
        while (true) {
            int count = s.limit - s.pos;
            if (index < offset + count) {
                return s.data[(int) (s.pos + index - offset)];
            }
            offset += count;
            s = s.next;
        }
    }

    public byte readByte() {
        if (size == 0L) {
            throw sneaky(new EOFException());
        }
        BufferSegment segment = head;
        byte b = segment.data[segment.pos++];
        size -= 1L;
        if (segment.pos == segment.limit) {
            head = segment.pop();
            SegmentPool.recycle(segment);
        }
        return b;
    }

    public int readInt() {
        if (size < 4L) {
            throw sneaky(new EOFException());
        }
        return (readByte() & 0xff) << 24 | (readByte() & 0xff) << 16 | (readByte() & 0xff) << 8 | (readByte() & 0xff);
    }

    /** Copies up to byteCount buffered bytes into sink; -1 when the buffer is empty. */
    public int read(byte[] sink, int offset, int byteCount) {
        checkOffsetAndCount(sink.length, offset, byteCount);
        BufferSegment s = head;
        if (s == null) {
            return -1;
        }
        int toCopy = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, toCopy);
        s.pos += toCopy;
        size -= toCopy;
        if (s.pos == s.limit) {
            head = s.pop();
            SegmentPool.recycle(s);
        }
        return toCopy;
    }

    public void readFully(byte[] sink) {
        int offset = 0;
        while (offset < sink.length) {
            int read = read(sink, offset, sink.length - offset);
            if (read == -1) {
                throw sneaky(new EOFException());
            }
            offset += read;
        }
    }

    public byte[] readByteArray() {
        return readByteArray(size);
    }

    public byte[] readByteArray(long byteCount) {
        if (byteCount < 0L || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (size < byteCount) {
            throw sneaky(new EOFException());
        }
        byte[] result = new byte[(int) byteCount];
        readFully(result);
        return result;
    }

    public String readString(long byteCount, Charset charset) {
        return new String(readByteArray(byteCount), charset);
    }

    public String readUtf8() {
        return readString(size, StandardCharsets.UTF_8);
    }

    public String readUtf8(long byteCount) {
        return readString(byteCount, StandardCharsets.UTF_8);
    }

    public void skip(long byteCount) {
        while (byteCount > 0L) {
            BufferSegment s = head;
            if (s == null) {
                throw sneaky(new EOFException());
            }
            int toSkip = (int) Math.min(byteCount, s.limit - s.pos);
            size -= toSkip;
            byteCount -= toSkip;
            s.pos += toSkip;
            if (s.pos == s.limit) {
                head = s.pop();
                SegmentPool.recycle(s);
            }
        }
    }

    public void clear() {
        skip(size);
    }

    /** Index of the first b at or after fromIndex, or -1. */
    public long indexOf(byte b, long fromIndex) {
        // A negative fromIndex fails in getByte with ArrayIndexOutOfBoundsException, while Okio's
        // Buffer.indexOf rejects it with IllegalArgumentException.
        for (long i = fromIndex; i < size; i++) {
            if (getByte(i) == b) {
                return i;
            }
        }
        return -1L;
    }

    /** Reads a line ending in "\n" or "\r\n" of newline bytes, without the line end. */
    public String readUtf8LineAt(long newline) {
        if (newline > 0L && getByte(newline - 1L) == '\r') {
            String result = readUtf8(newline - 1L);
            skip(2L);
            return result;
        }
        String result = readUtf8(newline);
        skip(1L);
        return result;
    }

    /** Reads hex digits up to the first other byte. */
    public long readHexadecimalUnsignedLong() {
        if (size == 0L) {
            throw sneaky(new EOFException());
        }
        long value = 0L;
        int seen = 0;
        while (size > 0L) {
            byte b = getByte(0L);
            int digit;
            if (b >= '0' && b <= '9') {
                digit = b - '0';
            } else if (b >= 'a' && b <= 'f') {
                digit = b - 'a' + 10;
            } else if (b >= 'A' && b <= 'F') {
                digit = b - 'A' + 10;
            } else {
                if (seen == 0) {
                    throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x" + Integer.toHexString(b & 0xff));
                }
                break;
            }
            if ((value & 0xf000000000000000L) != 0L) {
                throw new NumberFormatException("Number too large");
            }
            value = value << 4 | digit;
            seen++;
            skip(1L);
        }
        return value;
    }

    /**
     * Copies every byte into new segments; Okio's copy() shares the segment arrays, marking them
     * shared, and copies only on a later write.
     */
    public Buffer2 copy() {
        Buffer2 result = new Buffer2();
        if (size == 0L) {
            return result;
        }
        BufferSegment s = head;
        do {
            result.write(s.data, s.pos, s.limit - s.pos);
            s = s.next;
        } while (s != head);
        return result;
    }

    public ByteSequence readByteString() {
        return new ByteSequence(readByteArray());
    }

    @Override
    public String toString() {
        return "[size=" + size + "]";
    }

    static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
