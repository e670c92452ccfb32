/*
 * A media source for one media item that creates a period on each request and publishes a single
 * timeline. prepareSourceInternal must run first, on a Looper thread: it stores the transfer
 * listener, binds the DRM session manager to that looper and player, and publishes a placeholder
 * timeline. createPeriod then combines a fresh data source, an extractor holder and event
 * dispatchers into a MediaPeriodImpl, which also receives this source. updateTimeline republishes
 * only when duration, live state or placeholder state changes. releasePeriod and
 * releaseSourceInternal tear down periods and the DRM manager.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaItemSource extends MediaSourceBase {
    public final RendererFactory drmSessionManager;
    public final SwitchDelegate drmProvider;
    public final DataSourceProvider dataSourceFactory;
    public final LoadErrorPolicy loadErrorPolicy;
    /**
     * Fixed at 1048576 bytes (1 MiB) in the constructor and passed to every period that
     * createPeriod builds.
     */
    public final int bufferSizeBytes;
    public MediaItem mediaItem;
    public boolean isLive;
    public boolean placeholder;
    public boolean timelineUnknown;
    /**
     * Stays true until updateTimeline first runs past its early return; while it is true,
     * notifySourceInfoRefreshed wraps the timeline as a placeholder.
     */
    public boolean firstUpdatePending;
    /**
     * Starts at -9223372036854775807L, the value updateTimeline also accepts as a duration meaning
     * "keep the stored one".
     */
    public long durationUs;
    public TransferListener transferListener;

    public MediaItemSource(MediaItem mediaItem, DataSourceProvider dataSourceFactory, SwitchDelegate drmProvider, RendererFactory drmSessionManager, LoadErrorPolicy loadErrorPolicy) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.drmProvider = drmProvider;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.bufferSizeBytes = 1048576;
        this.firstUpdatePending = true;
        this.durationUs = -9223372036854775807L;
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final synchronized void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final MediaPeriod createPeriod(PeriodId periodId, ComponentHolder allocator, long positionUs) {
        // Each period gets its own data source; the transfer listener is attached only if
        // prepareSourceInternal has already stored one.
        DataSource2 dataSource = this.dataSourceFactory.createDataSource();
        TransferListener listener = this.transferListener;
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        MediaItemConfiguration mediaItem = this.getMediaItem().localConfiguration;
        // The item must have a local configuration, because the URI and duration below come from
        // it.
        Objects.requireNonNull(mediaItem);
        Uri uri = mediaItem.uri;
        // playerId is set only once the source is prepared, so calling createPeriod before
        // preparation fails here.
        Objects.requireNonNull(this.playerId);
        ExtractorSource extractorSource = (ExtractorSource) this.drmProvider.target;
        ComponentHolder extractorHolder = new ComponentHolder(3, extractorSource);
        CopyOnWriteArrayList listeners = this.drmDispatcher.listeners;
        DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(listeners, 0, periodId);
        PaintSpec eventDispatcher = this.createEventDispatcher(periodId);
        // The configured duration in milliseconds is converted to microseconds for the period.
        long mediaDurationUs = BundleKeys.msToUs(mediaItem.durationMs);
        RendererFactory drmSessionManager = this.drmSessionManager;
        LoadErrorPolicy loadErrorPolicy = this.loadErrorPolicy;
        int bufferSize = this.bufferSizeBytes;
        return new MediaPeriodImpl(uri, dataSource, extractorHolder, drmSessionManager, drmEventDispatcher, loadErrorPolicy, eventDispatcher, this, allocator, bufferSize, mediaDurationUs, null);
    }

    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.transferListener = mediaTransferListener;
        // Must be called on a thread with a Looper; otherwise requireNonNull throws before the DRM
        // manager is touched.
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        PlayerId playerId = this.playerId;
        Objects.requireNonNull(playerId);
        RendererFactory drmSessionManager = this.drmSessionManager;
        drmSessionManager.setListener(looper, playerId);
        drmSessionManager.reset();
        // The first timeline is always a placeholder, because firstUpdatePending is still true at
        // this point.
        this.notifySourceInfoRefreshed();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MediaPeriodImpl period = (MediaPeriodImpl) mediaPeriod;
        // Sample queues are cleared only for prepared periods; for those, each queue's DRM session
        // is released and its session and format references are dropped.
        if (period.prepared) {
            for (SampleQueue queue : period.sampleQueues) {
                queue.clear();
                DrmSession session = queue.drmSession;
                if (session != null) {
                    session.release(queue.drmEventDispatcher);
                    queue.drmSession = null;
                    queue.currentFormat = null;
                }
            }
        }

        // The loader is released first, then pending handler messages are removed and the callback
        // is cleared, so no queued work can reach a released period.
        period.loader.release(period);
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        // Undoes the setListener and reset done in prepareSourceInternal.
        this.drmSessionManager.release();
    }

    public final void notifySourceInfoRefreshed() {
        // The timeline is built from the current duration, live flag, placeholder flag and media
        // item each time, so it always reflects the latest updateTimeline values.
        Timeline timeline = new FixedTimeline(this.durationUs, this.isLive, this.placeholder, this.getMediaItem());
        // Until the first real update the timeline is published as a placeholder.
        this.refreshSourceInfo(this.firstUpdatePending ? new PlaceholderTimeline(timeline, 0) : timeline);
    }

    public final void updateTimeline(long newDurationUs, SeekIndex seekIndex, boolean newPlaceholder) {
        // When the previous index was incomplete and this one is complete, the method returns at
        // once; timelineUnknown stays true, so later complete indexes also return here.
        if (this.timelineUnknown && seekIndex.isComplete()) {
            return;
        }
        this.timelineUnknown = !seekIndex.isComplete();
        long duration = newDurationUs;
        // The unset duration keeps the stored value: passing -9223372036854775807L with a stored
        // value of 5000000 keeps 5000000.
        if (newDurationUs == -9223372036854775807L) {
            duration = this.durationUs;
        }

        boolean live = seekIndex.isLive();
        // Republishes only on the first update or on a real change. For example, a second call
        // with the same duration, live flag and placeholder flag does nothing.
        if (this.firstUpdatePending || this.durationUs != duration || this.isLive != live || this.placeholder != newPlaceholder) {
            this.durationUs = duration;
            this.isLive = live;
            this.placeholder = newPlaceholder;
            // The flag is cleared before notifying, so this refresh publishes the real timeline
            // instead of a placeholder.
            this.firstUpdatePending = false;
            this.notifySourceInfoRefreshed();
        }
    }
}
