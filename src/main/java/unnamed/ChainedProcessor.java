/*
 * Wraps one child media source and presents it as its own, passing the media item, initial
 * timeline, single-window flag and item updates through to the child. Preparing stores the
 * transfer watcher, creates the handler state and then calls onEmit. By default onEmit prepares
 * the child under a null id. Window indices and media times pass through unchanged, and period ids
 * go through the transform hook. Each child refresh republishes the child's timeline as this
 * source's own.
 */
package unnamed;

public abstract class ChainedProcessor extends CompositeSourceBase {
    public final MediaSourceBase source;

    public ChainedProcessor(MediaSourceBase source) {
        this.source = source;
    }

    public final void emitDefault() {
        prepareChild(null, source);
    }

    public void onEmit() {
        emitDefault();
    }

    @Override
    public MediaTimeline getInitialTimeline() {
        return this.source.getInitialTimeline();
    }

    @Override
    public final MediaItem getMediaItem() {
        return this.source.getMediaItem();
    }

    @Override
    public boolean isSingleWindow() {
        return this.source.isSingleWindow();
    }

    @Override
    public final void prepareInternal(TransferWatcher watcher) {
        this.transferListener = watcher;
        this.state = BundleKeys.createHandler(null);
        onEmit();
    }

    @Override
    public void updateMediaItem(MediaEntry entry) {
        this.source.updateMediaItem(entry);
    }

    @Override
    public final PeriodId mapPeriodId(Object obj, PeriodId periodId) {
        Void childId = (Void) obj;
        return transform(periodId);
    }

    @Override
    public final long mapMediaTime(long j, Object obj) {
        Void childId = (Void) obj;
        return j;
    }

    @Override
    public final int mapWindowIndex(int i, Object obj) {
        Void childId = (Void) obj;
        return i;
    }

    @Override
    public final void onChildRefreshed(Object obj, MediaSourceBase child, MediaTimeline timeline) {
        Void childId = (Void) obj;
        refreshSourceInfo(timeline);
    }

    /**
     * Identity by default; subclasses override it to rewrite the period ids mapped for the child.
     */
    public PeriodId transform(PeriodId periodId) {
        return periodId;
    }
}
