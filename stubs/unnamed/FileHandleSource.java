// Stand-in for Okio's FileHandle source: reads a shared file from a position of its own.
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileHandleSource implements Source {
    public final ReferenceCountedFile fileHandle;
    public long position;
    public boolean closed;

    public FileHandleSource(ReferenceCountedFile fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        BufferSegment tail = sink.writableSegment(1);
        // Fills at most one sink segment per call, while Okio's source keeps reading into new
        // segments until it has byteCount bytes or reaches the end of the file.
        int toRead = (int) Math.min(byteCount, Segment.SIZE - tail.limit);
        int read;
        try {
            RandomAccessFile file = fileHandle.file;
            // File I/O is serialized on the handle, as its size() does.
            synchronized (fileHandle) {
                file.seek(position);
                read = toRead == 0 ? 0 : file.read(tail.data, tail.limit, toRead);
            }
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
        if (read == -1) {
            if (tail.pos == tail.limit) {
                sink.head = tail.pop();
                SegmentPool.recycle(tail);
            }
            return -1L;
        }
        tail.limit += read;
        sink.size += read;
        position += read;
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    /** The file itself is closed with the last source once the handle is closed. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        boolean closeFile;
        fileHandle.lock.lock();
        try {
            fileHandle.openCount--;
            closeFile = fileHandle.openCount == 0 && fileHandle.closed;
        } finally {
            fileHandle.lock.unlock();
        }
        if (closeFile) {
            try {
                synchronized (fileHandle) {
                    fileHandle.file.close();
                }
            } catch (IOException e) {
                throw Buffer2.sneaky(e);
            }
        }
    }
}
