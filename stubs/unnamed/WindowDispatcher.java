// Stand-in for Media3's DrmSessionEventListener.EventDispatcher, as the renamed build calls it:
// hands each event to every listener on its handler, for one window and period.
package unnamed;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class WindowDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final PeriodId periodId;

    public WindowDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void onMediaPeriodReleased() {
        post(listener -> listener.onMediaPeriodReleased(windowIndex, periodId));
    }

    public void onError(Exception error) {
        post(listener -> listener.onError(windowIndex, periodId, error));
    }

    public void onDataArrived(HelperHub data) {
        post(listener -> listener.onDataArrived(windowIndex, periodId, data));
    }

    public void onBandwidthSample(int bytesPerSecond) {
        post(listener -> listener.onBandwidthSample(windowIndex, periodId, bytesPerSecond));
    }

    public void onDrmSessionReleased() {
        post(listener -> listener.onDrmSessionReleased(windowIndex, periodId));
    }

    private void post(Consumer<DrmEventListener> event) {
        for (Object o : listeners) {
            PaintSpec.ListenerEntry entry = (PaintSpec.ListenerEntry) o;
            Looper looper = entry.handler.getLooper();
            if (!looper.getThread().isAlive()) {
                continue;
            }
            DrmEventListener listener = (DrmEventListener) entry.listener;
            if (looper == Looper.myLooper()) {
                event.accept(listener);
            } else {
                entry.handler.post(() -> event.accept(listener));
            }
        }
    }
}
