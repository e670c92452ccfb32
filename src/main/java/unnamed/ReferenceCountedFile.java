/*
 * Shares one RandomAccessFile among FileHandleSource streams. openAt counts each new source under
 * the lock; close marks the object closed and closes the file at once only if no sources are open.
 * Once closed, openAt and size throw IllegalStateException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link RandomAccessFile} shared by the sources opened from it. Closing does
 * not close the file while sources are still open.
 */
public final class ReferenceCountedFile implements Closeable {

    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public int openCount;
    public boolean closed;

    /**
     * Opens a new stream at the given position.
     */
    public final FileHandleSource openAt(long startPosition) {
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
            openCount++;
        } finally {
            lock.unlock();
        }

        return new FileHandleSource(this, startPosition);
    }

    @Override
    public final void close() {
        boolean closeFile = false;
        lock.lock();
        try {
            if (closed) return;
            closed = true;
            // With sources still open, close only sets closed and leaves the file open.
            closeFile = (openCount == 0);
        } finally {
            lock.unlock();
        }
        if (closeFile) {
            try {
                // File operations run under this object's monitor, separate from lock, so close
                // and length never overlap.
                synchronized (this) {
                    file.close();
                }
            } catch (IOException e) {
                // The IOException escapes undeclared, since close does not declare it.
                throw sneakyThrow(e);
            }
        }
    }

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return file.length();
        }
    }

    public ReferenceCountedFile(RandomAccessFile file) {
        this.file = file;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
