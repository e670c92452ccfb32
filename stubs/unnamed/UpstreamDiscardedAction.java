// Stand-in for the upstream discarded event of Media3's MediaSourceEventListener.EventDispatcher.
package unnamed;

import java.util.function.Consumer;

public final class UpstreamDiscardedAction implements Consumer {
    public final PaintSpec spec;
    public final PeriodId periodId;
    public final MediaLoadData data;

    public UpstreamDiscardedAction(PaintSpec spec, PeriodId periodId, MediaLoadData data) {
        this.spec = spec;
        this.periodId = periodId;
        this.data = data;
    }

    @Override
    public void accept(Object listener) {
        ((MediaEventListener) listener).onUpstreamDiscarded(spec.windowIndex, periodId, data);
    }
}
