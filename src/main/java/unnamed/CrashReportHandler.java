/*
 * Records an uncaught exception before the process dies. When the playback tracker reports granted
 * consent, it first stores a JSON crash snapshot as a pending telemetry event. It then writes one
 * error log line of quoted key="value" fields. Last, it passes the crash to the previously
 * installed handler, or kills the process when there is none. Heap figures and the last-playback
 * string are read once at the start, so the snapshot and the log line report the same values.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import kotlin.text.StringsKt;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final SnapshotSource snapshotSource;
    public final AppPreferences telemetry;

    public CrashReportHandler(Thread.UncaughtExceptionHandler defaultHandler, AppPreferences telemetry, Context context, SnapshotSource snapshotSource) {
        this.defaultHandler = defaultHandler;
        this.telemetry = telemetry;
        this.context = context;
        this.snapshotSource = snapshotSource;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Set telemetryKeys = TelemetryKeys.ALL;
        Runtime runtime = Runtime.getRuntime();
        // Heap figures are taken once here and reused for both the snapshot and the log line, so
        // the two cannot disagree.
        MemoryStats memoryStats = new MemoryStats(runtime.maxMemory(), runtime.totalMemory(), runtime.freeMemory());
        String lastPlayback = PlaybackTracker.lastPlayback;
        PlaybackTracker tracker = PlaybackTracker.INSTANCE;
        if (PlaybackTracker.consent() == ConsentState.GRANTED) {
            Object outcome;
            // Any failure while building or storing the snapshot is caught and turned into a
            // result value. Crash reporting therefore goes on to logging and delegation instead of
            // throwing from inside the handler.
            try {
                this.telemetry.appendPendingEvent(TelemetryEvent.POOL.buildCrashSnapshot(this.context, this.snapshotSource, thread.getName(), throwable, memoryStats, lastPlayback).toJson());
                outcome = EmptyValues.VALUE;
            } catch (Throwable error) {
                outcome = new FailedResult(error);
            }
            Throwable exceptionOrNull = Results.exceptionOrNull(outcome);
            if (exceptionOrNull != null) {
                Log.w("XPTV", "Unable to save telemetry crash snapshot", exceptionOrNull);
            }
        }
        StringBuilder builder = new StringBuilder("event=\"uncaught_exception\" thread=\"");
        // Double quotes in the thread name become single quotes so the value cannot end its quoted
        // field early. The same is done for the message and the last-playback string.
        builder.append(StringsKt.replace(thread.getName(), "\"", "'", false));
        builder.append("\" throwable=\"");
        builder.append(throwable.getClass().getName());
        builder.append("\" isOom=\"");
        // Walk at most 16 causes looking for an OutOfMemoryError.
        int depth = 16;
        Throwable cause = throwable;
        boolean isOom;
        while (true) {
            // The depth bound stops the walk on a cause chain that loops back on itself. For
            // example, an IllegalStateException whose cause's cause is an OutOfMemoryError is
            // found on the third step and gives isOom=true.
            if (cause == null || depth <= 0) {
                isOom = false;
                break;
            }
            if (cause instanceof OutOfMemoryError) {
                isOom = true;
                break;
            }
            cause = cause.getCause();
            depth--;
        }
        builder.append(isOom);
        builder.append("\"");
        String message = throwable.getMessage();
        if (message != null) {
            // A blank message is treated like a null one, so the message field is left out of the
            // line entirely.
            if (StringsKt.isBlank(message)) {
                message = null;
            }
            if (message != null) {
                builder.append(" message=\"");
                // Messages are cut to 240 characters after quote replacement to keep the log line
                // bounded.
                builder.append(StringsKt.take(StringsKt.replace(message, "\"", "'", false), 240));
                builder.append("\"");
            }
        }
        builder.append(" heapUsedBytes=\"");
        // Used heap is total minus free, clamped at zero.
        long usedBytes = memoryStats.totalBytes - memoryStats.freeBytes;
        builder.append(usedBytes < 0L ? 0L : usedBytes);
        builder.append("\" heapAvailableBytes=\"");
        long maxBytes = memoryStats.maxBytes;
        long used = memoryStats.totalBytes - memoryStats.freeBytes;
        // Available heap is max minus used, clamped at zero. For example, max 512 MB, total 200 MB
        // and free 50 MB give used 150 MB and available 362 MB.
        long availableBytes = maxBytes - (used < 0L ? 0L : used);
        builder.append(availableBytes < 0L ? 0L : availableBytes);
        builder.append("\" heapMaxBytes=\"");
        builder.append(memoryStats.maxBytes);
        builder.append("\"");
        if (lastPlayback != null) {
            if (StringsKt.isBlank(lastPlayback)) {
                lastPlayback = null;
            }
            if (lastPlayback != null) {
                builder.append(" lastPlayback=\"");
                // The last-playback string gets a larger limit of 1500 characters.
                builder.append(StringsKt.take(StringsKt.replace(lastPlayback, "\"", "'", false), 1500));
                builder.append("\"");
            }
        }
        Log.e("XPTV", builder.toString());
        // Delegating lets the earlier handler finish the crash. Only without one does this handler
        // end the process itself.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
            return;
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
        // System.exit does not return normally, so this throw is reached only if it somehow does.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
