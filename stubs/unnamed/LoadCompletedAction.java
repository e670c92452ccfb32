// Stand-in for the downstream format event of Media3's MediaSourceEventListener.EventDispatcher.
package unnamed;

import java.util.function.Consumer;

public final class LoadCompletedAction implements Consumer {
    public final PaintSpec spec;
    public final int kind;
    public final MediaLoadData data;

    public LoadCompletedAction(PaintSpec spec, int kind, MediaLoadData data) {
        this.spec = spec;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void accept(Object listener) {
        ((MediaEventListener) listener).onLoadCompleted(spec.windowIndex, (PeriodId) spec.periodId, data);
    }
}
