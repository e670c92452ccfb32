/*
 * Relays media and DRM events raised for one child source after mapping them into the owner's
 * coordinates. Every callback first calls refreshSession. It maps the period id and window index
 * through the owner using windowId, drops the event when a given period cannot be mapped, and
 * rebuilds either dispatcher only when its window or period no longer match. Load events also have
 * their media start and end times remapped by translateEventTimes and are posted through
 * sessionState. The other events (period release, errors, data, bandwidth, DRM session release) go
 * straight to dispatcher.
 */
package unnamed;

import java.util.Objects;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StreamEventForwarder implements MediaEventListener, DrmEventListener {
    public final SessionOwner owner;
    /**
     * Media-event dispatcher for the current target window and period. It starts from
     * owner.createSession(null) and is replaced, not mutated, in refreshSession.
     */
    public PaintSpec sessionState;
    /**
     * Starts at window 0 with no period. Like sessionState, it is replaced with a new instance
     * built from the owner's drmDispatcher listeners whenever the target changes.
     */
    public WindowDispatcher dispatcher;
    public final Object windowId;

    public StreamEventForwarder(SessionOwner owner, Object windowId) {
        this.owner = owner;
        this.sessionState = owner.createSession(null);
        WindowDispatcher drmDispatcher = owner.drmDispatcher;
        this.dispatcher = new WindowDispatcher(drmDispatcher.listeners, 0, null);
        this.windowId = windowId;
    }

    public boolean refreshSession(int windowIndex, PeriodId periodId) {
        PeriodId translatedPeriodId;
        // A null period id passes through as null. A non-null id that resolvePeriodId cannot map
        // rejects the event, and no dispatcher is touched.
        if (periodId != null) {
            translatedPeriodId = this.owner.resolvePeriodId(this.windowId, periodId);
            if (translatedPeriodId == null) return false;
        } else {
            translatedPeriodId = null;
        }
        int translatedWindowIndex = this.owner.resolveWindowIndex(windowIndex, this.windowId);
        PaintSpec session = this.sessionState;

        // Objects.equals treats two null periods as equal, so repeated events for the same window
        // and period reuse the existing dispatcher instead of allocating a new one.
        if (session.windowIndex != translatedWindowIndex || !Objects.equals((PeriodId) session.periodId, translatedPeriodId)) {
            PaintSpec eventDispatcher = this.owner.eventDispatcher;
            this.sessionState = new PaintSpec((CopyOnWriteArrayList) eventDispatcher.listeners, translatedWindowIndex, translatedPeriodId);
        }

        WindowDispatcher dispatcher = this.dispatcher;
        // Checked separately from sessionState, because the two dispatchers are rebuilt
        // independently and can hold different targets.
        if (dispatcher.windowIndex != translatedWindowIndex || !Objects.equals(dispatcher.periodId, translatedPeriodId)) {
            WindowDispatcher drmDispatcher = this.owner.drmDispatcher;
            this.dispatcher = new WindowDispatcher(drmDispatcher.listeners, translatedWindowIndex, translatedPeriodId);
        }

        // Returns false only for an unmappable period; an unchanged target still returns true.
        return true;
    }

    public MediaLoadData translateEventTimes(MediaLoadData data, PeriodId periodId) {
        long originalStartTime = data.mediaStartTimeMs;
        long translatedStartTime = this.owner.resolveTime(originalStartTime, this.windowId);

        long originalEndTime = data.mediaEndTimeMs;
        long translatedEndTime = this.owner.resolveTime(originalEndTime, this.windowId);

        // When neither time moves, the same object is returned and no copy is made. If resolveTime
        // maps 1000 to 1500 and leaves 2000 alone, a new MediaLoadData with 1500 and 2000 is
        // built.
        if (translatedStartTime == originalStartTime && translatedEndTime == originalEndTime) {
            return data;
        }

        // Every field except the two times is carried over from the original event.
        return new MediaLoadData(data.dataType, data.trackType, (Format2) data.trackFormat,
                data.trackSelectionReason, data.trackSelectionData, translatedStartTime, translatedEndTime);
    }

    @Override
    public void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (refreshSession(windowIndex, periodId)) {
            PaintSpec spec = this.sessionState;
            MediaLoadData translated = translateEventTimes(mediaLoadData, periodId);
            // The same action type is used by onLoadCompletedFinal, with 1 instead of 0 as the
            // last argument.
            spec.post(new LoadEventAction(spec, loadEventInfo, translated, 0));
        }
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (refreshSession(windowIndex, periodId)) {
            PaintSpec spec = this.sessionState;
            MediaLoadData translated = translateEventTimes(mediaLoadData, periodId);
            spec.post(new LoadErrorAction(spec, loadEventInfo, translated, error, wasCanceled));
        }
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, PeriodId periodId) {
        if (refreshSession(windowIndex, periodId)) {
            // Dispatcher-bound events skip time translation and need only the refreshed window and
            // period.
            this.dispatcher.onMediaPeriodReleased();
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int cancelReason) {
        if (refreshSession(windowIndex, periodId)) {
            PaintSpec spec = this.sessionState;
            MediaLoadData translated = translateEventTimes(mediaLoadData, periodId);
            spec.post(new LoadCanceledAction(spec, loadEventInfo, translated, cancelReason));
        }
    }

    @Override
    public void onError(int windowIndex, PeriodId periodId, Exception error) {
        if (refreshSession(windowIndex, periodId)) {
            this.dispatcher.onError(error);
        }
    }

    @Override
    public void onDataArrived(int windowIndex, PeriodId periodId, HelperHub data) {
        if (refreshSession(windowIndex, periodId)) {
            this.dispatcher.onDataArrived(data);
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId periodId, MediaLoadData mediaLoadData) {
        if (refreshSession(windowIndex, periodId)) {
            PaintSpec spec = this.sessionState;
            MediaLoadData translated = translateEventTimes(mediaLoadData, periodId);
            spec.post(new LoadCompletedAction(spec, 4, translated));
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, PeriodId periodId, MediaLoadData mediaLoadData) {
        if (refreshSession(windowIndex, periodId)) {
            PaintSpec spec = this.sessionState;
            MediaLoadData translated = translateEventTimes(mediaLoadData, periodId);
            // getClass() makes a null period throw NullPointerException here. This event therefore
            // requires a non-null, mappable period id before UpstreamDiscardedAction is posted.
            PeriodId key = (PeriodId) spec.periodId;
            key.getClass();
            spec.post(new UpstreamDiscardedAction(spec, key, translated));
        }
    }

    @Override
    public void onBandwidthSample(int windowIndex, PeriodId periodId, int bytesPerSecond) {
        if (refreshSession(windowIndex, periodId)) {
            this.dispatcher.onBandwidthSample(bytesPerSecond);
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, PeriodId periodId) {
        if (refreshSession(windowIndex, periodId)) {
            this.dispatcher.onDrmSessionReleased();
        }
    }

    @Override
    public void onLoadCompletedFinal(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (refreshSession(windowIndex, periodId)) {
            PaintSpec spec = this.sessionState;
            MediaLoadData translated = translateEventTimes(mediaLoadData, periodId);
            spec.post(new LoadEventAction(spec, loadEventInfo, translated, 1));
        }
    }
}
