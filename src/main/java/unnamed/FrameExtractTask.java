/*
 * Extracts one frame from a media source as a Job, stores it as a preview through the writer, and
 * reports back through shared Cell objects. invoke opens a MediaMetadataRetriever on the data
 * source and headers, extracts a scaled frame, stores a value computed from it, then calls
 * writePreview, guarded by the RefreshGate when one is given. The set-source, extract and write
 * steps each record their elapsed time in a separate cell, and a status string records the
 * outcome.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameExtractTask implements Job {
    public final BooleanHolder running;
    public final String dataSource;
    public final Map headers;
    public final Cell setSourceTime;
    public final Cell frameTime;
    public final Cell status;
    public final Cell frameSize;
    public final RefreshGate cancelGate;
    public final TaggedStateHolder writerHolder;
    public final PlaylistChannel previewOptions;
    public final Cell writeTime;

    public FrameExtractTask(BooleanHolder running, String dataSource, Map headers, Cell setSourceTime, Cell frameTime, Cell status, Cell frameSize, RefreshGate cancelGate, TaggedStateHolder writerHolder, PlaylistChannel previewOptions, Cell writeTime) {
        this.running = running;
        this.dataSource = dataSource;
        this.headers = headers;
        this.setSourceTime = setSourceTime;
        this.frameTime = frameTime;
        this.status = status;
        this.frameSize = frameSize;
        this.cancelGate = cancelGate;
        this.writerHolder = writerHolder;
        this.previewOptions = previewOptions;
        this.writeTime = writeTime;
    }

    @Override
    public final Object invoke() {
        final String dataSource = this.dataSource;
        final Map headers = this.headers;
        final Cell setSourceTime = this.setSourceTime;
        final Cell frameTime = this.frameTime;
        final Cell frameSize = this.frameSize;
        // writerHolder.primary must hold a CacheFiles; any other type fails here with a
        // ClassCastException before the retriever is created.
        CacheFiles writer = (CacheFiles) this.writerHolder.primary;
        final Cell writeTime = this.writeTime;
        // running is raised before any work starts, so it reads true even if setDataSource later
        // throws.
        this.running.flag = true;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Bitmap bitmap;
            final long setSourceStartElapsed = SystemClock.elapsedRealtime();
            retriever.setDataSource(dataSource, headers);
            // Durations are elapsedRealtime differences in milliseconds: a start of 1000 and an
            // end of 1250 store 250.
            setSourceTime.value = SystemClock.elapsedRealtime() - setSourceStartElapsed;
            final long frameExtractStartElapsed = SystemClock.elapsedRealtime();
            bitmap = MediaCacheUtils.extractScaledFrame(retriever);
            frameTime.value = SystemClock.elapsedRealtime() - frameExtractStartElapsed;
        // A null frame skips the frameSize and writeTime cells and the write, and the task returns
        // null with status frame_unavailable.
        if (bitmap == null) {
            this.status.value = "frame_unavailable";
        } else {
            try {
                this.frameSize.value = MediaCacheUtils.averageLuminance(bitmap);
                final long writeStartElapsed = SystemClock.elapsedRealtime();
				String cachePath = null;
                final RefreshGate cancelGate = this.cancelGate;
                final PlaylistChannel previewOptions = this.previewOptions;
                // Only write while the gate is still enabled; without a gate, always write
                if (cancelGate != null) {
                    ReentrantLock lock = cancelGate.lock;
                    lock.lock();
                    try {
                        // Checking enabled and writing under one hold of the lock makes the check
                        // and the write a single step for anything else that takes this lock.
                        if (cancelGate.enabled.get()) {
                            cachePath = writer.writePreview(previewOptions, bitmap);
                        }
                    } finally {
                        lock.unlock();
                    }
                } else {
                    cachePath = writer.writePreview(previewOptions, bitmap);
                }
                this.writeTime.value = SystemClock.elapsedRealtime() - writeStartElapsed;
                // A null path covers both a disabled gate and writePreview returning null.
                this.status.value = (cachePath == null) ? "preview_write_rejected" : "preview_written";
                return cachePath;
            } finally {
                // Recycling runs after the path is computed, and also when the luminance or write
                // step throws.
                bitmap.recycle();
            }
        }
        return null;
        } finally {
            // release declares IOException, which invoke cannot throw, so it is rethrown
            // unchecked; this runs on every exit, including a failed setDataSource.
            try { retriever.release(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        }
    }
}
