/*
 * Wraps one FrameExtractTask and runs it through capture. The task is built with a private running
 * flag and a holder over the prober's cache files.
 */
package unnamed;

import java.util.Map;

/**
 * The preview frame task (FrameExtractTask) as ContextWrapper2 builds it: the prober's media cache
 * (its primary, a FilteringParser) writes the preview, for the entry's channel. The refs are filled in
 * as it goes: entered, the time to open the stream, to read the frame and to write the preview, the
 * outcome and the frame's average luminance.
 */
public final class PreviewCapture {
    public final FrameExtractTask task;
    public final FlagRef entered;
    /**
     * Shared with the task, which may set it; capture copies its value into entered afterwards.
     */
    private final BooleanHolder running = new BooleanHolder();

    public PreviewCapture(FlagRef entered, String path, Map<String, String> headers, Cell setDataSourceMs,
            Cell frameReadMs, Cell outcome, Cell luminance, RefreshGate gate, ContextWrapper2 prober,
            MediaEntry entry, Cell previewWriteMs) {
        // The prober's primary must be a FilteringParser, or construction throws
        // ClassCastException.
        CacheFiles files = ((FilteringParser) prober.primary).files;
        this.entered = entered;
        this.task = new FrameExtractTask(running, path, headers, setDataSourceMs, frameReadMs, outcome, luminance, gate,
                new TaggedStateHolder(2, files), entry.channel, previewWriteMs);
    }

    /** The path of the written preview, or null when no frame was read or the write was skipped. */
    public Object capture() {
        try {
            return task.invoke();
        } finally {
            // Sits in a finally block, so entered is updated even when the task throws.
            entered.value = running.flag;
        }
    }
}
