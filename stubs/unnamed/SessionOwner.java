// Stand-in for Media3's CompositeMediaSource, as the renamed build calls it: its two dispatchers and
// how a child's window, period and times map into its own.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SessionOwner {
    public final PaintSpec eventDispatcher = new PaintSpec(new CopyOnWriteArrayList(), 0, null);
    public final WindowDispatcher drmDispatcher = new WindowDispatcher(new CopyOnWriteArrayList(), 0, null);

    /** A media event dispatcher for the period (none for null). */
    public PaintSpec createSession(PeriodId periodId) {
        return new PaintSpec(eventDispatcher.listeners, 0, periodId);
    }

    /** The child's period in this source's terms, or null when it has none here. */
    public PeriodId resolvePeriodId(Object childId, PeriodId periodId) {
        return periodId;
    }

    public int resolveWindowIndex(int windowIndex, Object childId) {
        return windowIndex;
    }

    public long resolveTime(long mediaTimeMs, Object childId) {
        return mediaTimeMs;
    }
}
