/*
 * Writes a cache chunk to a new file under the cache directory and then registers that file with
 * the cache. open reserves space, picks a random numbered subdirectory, creates the file from the
 * entry id, write position and clock, and opens a stream that reuses one buffered wrapper across
 * chunks. closeAndCommit flushes and closes the stream, then, under the cache monitor, turns the
 * file into a span and stores the index. open must come before closeAndCommit, and the two share
 * the file, stream and length fields.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheDataSink {
    public final Cache cache;
    public final long maxFileSize;
    public final int bufferSize;

    public DataSpec dataSpec;
    public File file;
    public OutputStream outputStream;
    public long fileLength;
    /**
     * Upper bound on how many bytes open reserves for one file.
     */
    public long chunkLength;
    /**
     * Kept across opens so the same buffered wrapper is reset onto each new file stream instead of
     * being rebuilt.
     */
    public ReusableBufferedOutputStream bufferedOutput;
    /**
     * Bytes already written for the current DataSpec; open adds it to the start position and
     * subtracts it from the remaining length.
     */
    public long totalWritten;

    public CacheDataSink(Cache cache) {
        // getClass() is called only to fail with NullPointerException when cache is null.
        cache.getClass();
        this.cache = cache;
        this.maxFileSize = 5242880L;
        this.bufferSize = 20480;
    }

    public final void closeAndCommit() throws IOException {
        OutputStream outputStream = this.outputStream;
        if (outputStream == null) {
            return;
        }
        // On a failed flush the partly written file is closed and deleted before the error is
        // rethrown, so no span is made from it.
        try {
            outputStream.flush();
        } catch (Throwable e) {
            BundleKeys.closeQuietly(this.outputStream);
            this.outputStream = null;
            File file = this.file;
            this.file = null;
            file.delete();
            throw e;
        }
        BundleKeys.closeQuietly(this.outputStream);
        this.outputStream = null;
        // The stream and file fields are cleared before committing, so a second call returns at
        // once.
        File file = this.file;
        this.file = null;
        long j = this.fileLength;
        // Span creation, index updates and notifyAll all run under the cache monitor; notifyAll
        // wakes any thread waiting on the cache object.
        synchronized (this.cache) {
            if (file.exists()) {
                // An empty file is deleted and nothing is added to the cache.
                if (j == 0) {
                    file.delete();
                    return;
                }
                CacheSpan span = CacheSpan.fromFile(file, j, -9223372036854775807L, this.cache.index);
                span.getClass();
                CacheEntry entry = this.cache.index.get(span.key);
                entry.getClass();
                // The writer must still hold the lock on this byte range, and when the content
                // length is known (not -1) the span must end within it.
                Assertions3.checkState(entry.isLocked(span.position, span.length));
                long d = StringFormat.getContentLength(entry.metadata);
                if (d != -1) {
                    Assertions3.checkState(span.position + span.length <= d);
                }
                // When a file index exists, the span's length and last-touch time are recorded
                // under the file name before the span is added; failures become CacheException.
                if (this.cache.fileIndex != null) {
                    String name = file.getName();
                    try {
                        this.cache.fileIndex.put(span.length, span.lastTouchTimestamp, name);
                    } catch (IOException e) {
                        throw new CacheException(e);
                    }
                }
                this.cache.addSpan(span);
                try {
                    this.cache.index.store();
                } catch (IOException e2) {
                    throw new CacheException(e2);
                }
                this.cache.notifyAll();
            }
        }
    }

    public final void open(DataSpec dataSpec) throws FileNotFoundException, CacheException {
        // Bytes to reserve: -1 when the total length is unknown, else the smaller of what remains
        // and chunkLength; e.g. length 1000000, totalWritten 400000 and chunkLength 250000 give
        // 250000.
        long min = dataSpec.length == -1 ? -1L : Math.min(dataSpec.length - this.totalWritten, this.chunkLength);
        String str = dataSpec.key;
        String str2 = BundleKeys.PREFIX;
        // The write position continues after what earlier chunks already wrote.
        long j = dataSpec.position + this.totalWritten;
        Cache cache = this.cache;
        synchronized (cache) {
            cache.ensureInitialized();
            CacheEntry entry = cache.index.get(str);
            entry.getClass();
            Assertions3.checkState(entry.isLocked(j, min));
            // If the cache directory has vanished it is recreated and the index rebuilt before a
            // file is placed in it.
            if (!cache.cacheDir.exists()) {
                Cache.createDirectory(cache.cacheDir);
                cache.rebuildIndex();
            }
            // Space is reserved through the evictor only when the size is known.
            if (min != -1L) {
                cache.evictor.reserve(cache, min);
            }
            // Files are spread over ten subdirectories named 0 to 9, chosen at random.
            File file = new File(cache.cacheDir, Integer.toString(cache.random.nextInt(10)));
            if (!file.exists()) {
                Cache.createDirectory(file);
            }
            this.file = CacheSpan.createCacheFile(file, entry.id, j, System.currentTimeMillis());
        }
        File file3 = this.file;
        // The file stream is opened after the cache lock is released.
        FileOutputStream fileOutputStream = new FileOutputStream(file3);
        if (this.bufferSize > 0) {
            ReusableBufferedOutputStream bufferedOutputStream = this.bufferedOutput;
            if (bufferedOutputStream == null) {
                this.bufferedOutput = new ReusableBufferedOutputStream(fileOutputStream, this.bufferSize);
            } else {
                bufferedOutputStream.reset(fileOutputStream);
            }
            this.outputStream = this.bufferedOutput;
        } else {
            this.outputStream = fileOutputStream;
        }
        // fileLength restarts at zero for the new file.
        this.fileLength = 0L;
    }
}
