// Stand-in for the event of Media3's MediaSourceEventListener.EventDispatcher that reports a
// load start (kind 0) or completion (kind 1) to one listener.
package unnamed;

import java.util.function.Consumer;

public final class LoadEventAction implements Consumer {
    public final PaintSpec spec;
    public final LoadEventInfo info;
    public final MediaLoadData data;
    public final int kind;

    public LoadEventAction(PaintSpec spec, LoadEventInfo info, MediaLoadData data, int kind) {
        this.spec = spec;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (kind == 0) {
            ((MediaEventListener) listener).onLoadStarted(spec.windowIndex, (PeriodId) spec.periodId, info, data);
        } else {
            ((MediaEventListener) listener).onLoadCompletedFinal(spec.windowIndex, (PeriodId) spec.periodId, info, data);
        };
    }
}
