// Stand-in for the load cancel event of Media3's MediaSourceEventListener.EventDispatcher.
package unnamed;

import java.util.function.Consumer;

public final class LoadCanceledAction implements Consumer {
    public final PaintSpec spec;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final int cancelReason;

    public LoadCanceledAction(PaintSpec spec, LoadEventInfo info, MediaLoadData data, int cancelReason) {
        this.spec = spec;
        this.info = info;
        this.data = data;
        this.cancelReason = cancelReason;
    }

    @Override
    public void accept(Object listener) {
        ((MediaEventListener) listener).onLoadCanceled(spec.windowIndex, (PeriodId) spec.periodId, info, data, cancelReason);
    }
}
