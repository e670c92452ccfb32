/*
 * Tracks timing for preview loads, with one field, payload, used in two roles. maybeThrow keeps
 * the first exception in payload and rethrows it only after a grace period. The load callbacks
 * read payload as a PreviewPanel and log the elapsed time since the marks. Which role applies
 * depends on how the instance is used, since both roles cast the same field.
 */
package unnamed;

import android.os.SystemClock;

public final class PreviewLoadTracker implements PreviewLoadListener {
    public Object payload;
    public long firstMarkMs;
    public long secondMarkMs;

    public PreviewLoadTracker() {
        // The no-argument constructor marks both times as unset; the int constructor leaves them
        // at 0.
        this.firstMarkMs = -9223372036854775807L;
        this.secondMarkMs = -9223372036854775807L;
    }

    public PreviewLoadTracker(int i) {
    }

    /** Keeps the first exception and rethrows it once the grace period has run out. */
    public void maybeThrow(Exception exc) {
        // Suppose the first failure comes at t=1000 with no pending work, so the deadline is 1200.
        // A call at 1100 only sets secondMarkMs to 1150. A call at 1250 adds its exception as
        // suppressed, resets all state and throws the first one. While SharedCounters.pendingCount
        // stays above 0, no deadline is set and nothing is thrown.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Exception exc2 = (Exception) this.payload;
        if (exc2 == null) {
            this.payload = exc;
        }
        if (this.firstMarkMs == -9223372036854775807L && SharedCounters.pendingCount.get() <= 0) {
            this.firstMarkMs = elapsedRealtime + 200;
        }
        long deadline = this.firstMarkMs;
        if (deadline == -9223372036854775807L || elapsedRealtime < deadline) {
            this.secondMarkMs = elapsedRealtime + 50;
        } else {
            Exception exc3 = (Exception) this.payload;
            if (exc3 != exc) {
                exc3.addSuppressed(exc);
            }
            Exception exc4 = (Exception) this.payload;
            this.payload = null;
            this.firstMarkMs = -9223372036854775807L;
            this.secondMarkMs = -9223372036854775807L;
            throw PreviewLoadTracker.<RuntimeException>sneakyThrow(exc4);
        }
    }

    @Override
    public void onPreviewLoadFailed(ImageLoadError error) {
        // Elapsed time is measured from firstMarkMs; this needs payload to hold a PreviewPanel, or
        // the cast fails.
        PlaylistChannel playlistChannel = ((PreviewPanel) this.payload).channel;
        String valueOf = String.valueOf(SystemClock.elapsedRealtime() - this.firstMarkMs);
        KeyValue elapsed = new KeyValue("elapsedMs", valueOf);
        Analytics.logChannelEvent("menu_static_preview_load_failed", null, playlistChannel, elapsed, new KeyValue("errorType", error.throwable.getClass().getSimpleName()));
    }

    @Override
    public void onPreviewLoaded(ImageLoadSuccess success) {
        PlaylistChannel playlistChannel = ((PreviewPanel) this.payload).channel;
        // The loaded event measures from secondMarkMs instead of firstMarkMs.
        Analytics.logChannelEvent("menu_static_preview_loaded", null, playlistChannel, new KeyValue("elapsedMs", String.valueOf(SystemClock.elapsedRealtime() - this.secondMarkMs)));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception leaves unchanged.
        throw (T) thrown;
    }
}
