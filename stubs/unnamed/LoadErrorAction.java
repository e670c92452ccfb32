// Stand-in for the load error event of Media3's MediaSourceEventListener.EventDispatcher.
package unnamed;

import java.util.function.Consumer;

public final class LoadErrorAction implements Consumer {
    public final PaintSpec spec;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final java.io.IOException error;
    public final boolean wasCanceled;

    public LoadErrorAction(PaintSpec spec, LoadEventInfo info, MediaLoadData data, java.io.IOException error, boolean wasCanceled) {
        this.spec = spec;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object listener) {
        ((MediaEventListener) listener).onLoadError(spec.windowIndex, (PeriodId) spec.periodId, info, data, error, wasCanceled);
    }
}
