// Stand-in for Okio's JvmSystemFileSystem: the local file system through java.io.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlatformFileSystem extends FileSystem {
    @Override
    public FileInfo metadataOrNull(FilePath path) {
        File file = path.toFile();
        boolean isRegularFile = file.isFile();
        boolean isDirectory = file.isDirectory();
        long lastModified = file.lastModified();
        long size = file.length();
        if (!isRegularFile && !isDirectory && lastModified == 0L && size == 0L && !file.exists()) {
            return null;
        }
        return new FileInfo(isRegularFile, isDirectory, null, isRegularFile ? size : null, null,
                lastModified != 0L ? lastModified : null, null);
    }

    /** The children of dir in name order; FileNotFoundException when it is no directory. */
    @Override
    public List list(FilePath dir) {
        File file = dir.toFile();
        String[] entries = file.list();
        if (entries == null) {
            if (file.exists()) {
                throw Buffer2.sneaky(new IOException("failed to list " + dir));
            }
            throw Buffer2.sneaky(new FileNotFoundException("no such file: " + dir));
        }
        Arrays.sort(entries);
        List result = new ArrayList(entries.length);
        for (String entry : entries) {
            result.add(dir.resolve(entry));
        }
        return result;
    }

    @Override
    public ReferenceCountedFile openReadOnly(FilePath file) {
        try {
            return new ReferenceCountedFile(new RandomAccessFile(file.toFile(), "r"));
        } catch (FileNotFoundException e) {
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public ByteSource source(FilePath file) {
        try {
            return new ByteSource(new FileInputStream(file.toFile()), Timeout.NONE);
        } catch (FileNotFoundException e) {
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public ByteSink sink(FilePath file) {
        return openSink(file, false);
    }

    @Override
    public ByteSink appendingSink(FilePath file) {
        return openSink(file, true);
    }

    private static ByteSink openSink(FilePath file, boolean append) {
        try {
            return new OutputStreamSink(new FileOutputStream(file.toFile(), append), new Timeout());
        } catch (FileNotFoundException e) {
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public void createDirectories(FilePath dir) {
        File file = dir.toFile();
        if (!file.mkdirs() && !file.isDirectory()) {
            throw Buffer2.sneaky(new IOException("failed to create directory: " + dir));
        }
    }

    @Override
    public void atomicMove(FilePath source, FilePath target) {
        if (!source.toFile().renameTo(target.toFile())) {
            throw Buffer2.sneaky(new IOException("failed to move " + source + " to " + target));
        }
    }

    @Override
    public void deleteFile(FilePath path) {
        File file = path.toFile();
        // A missing file throws FileNotFoundException in this stub, unlike Okio's delete(path),
        // which returns quietly unless mustExist is set.
        if (!file.delete()) {
            if (file.exists()) {
                throw Buffer2.sneaky(new IOException("failed to delete " + path));
            }
            throw Buffer2.sneaky(new FileNotFoundException("no such file: " + path));
        }
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }

    /** An OutputStream as a sink; the timeout is checked before each segment is written. */
    static final class OutputStreamSink implements ByteSink {
        private final OutputStream out;
        private final Timeout timeout;

        OutputStreamSink(OutputStream out, Timeout timeout) {
            this.out = out;
            this.timeout = timeout;
        }

        @Override
        public void write(long byteCount, Buffer2 source) {
            Buffer2.checkOffsetAndCount(source.size, 0L, byteCount);
            try {
                while (byteCount > 0L) {
                    timeout.throwIfReached();
                    BufferSegment head = source.head;
                    int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                    out.write(head.data, head.pos, toCopy);
                    head.pos += toCopy;
                    byteCount -= toCopy;
                    source.size -= toCopy;
                    if (head.pos == head.limit) {
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }
                }
            } catch (IOException e) {
                throw Buffer2.sneaky(e);
            }
        }

        @Override
        public Timeout timeout() {
            return timeout;
        }

        @Override
        public void flush() {
            try {
                out.flush();
            } catch (IOException e) {
                throw Buffer2.sneaky(e);
            }
        }

        @Override
        public void close() {
            try {
                out.close();
            } catch (IOException e) {
                throw Buffer2.sneaky(e);
            }
        }
    }
}
