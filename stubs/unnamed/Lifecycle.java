// Stand-in for androidx.lifecycle.Lifecycle, as the renamed build calls it. The build also merged
// lifecycle's CreationExtras under this name (map, the int constructor; MutableCreationExtras is
// LinkedMapCopy) and Media3's FLV TagPayloadReader (output), so the class is not abstract: a lifecycle subclass answers the lifecycle calls,
// and a plain instance refuses them.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class Lifecycle implements ObservedLifecycle {
    /** The lifecycle's coroutine scope (LifecycleScopes), made on first use. */
    public final AtomicReference<Object> internalScopeRef = new AtomicReference<>();

    // CreationExtras: the extras by key.
    public final Map map = new LinkedHashMap();

    public Lifecycle() {
    }

    // Media3's TagPayloadReader (FLV), also merged under this name: the output of the tag's track.
    public TrackOutput output;

    public Lifecycle(TrackOutput output) {
        this.output = output;
    }

    // The first stall detector of Media3's StuckPlayerDetector (PlayerComponents), also merged under
    // this name: the watchdog it belongs to and its timeout.
    public PlayerComponents watchdog;
    public int timeoutMs;

    public Lifecycle(PlayerComponents watchdog, int timeoutMs) {
        this.watchdog = watchdog;
        this.timeoutMs = timeoutMs;
    }

    /** CreationExtras(); the int only tells this constructor apart. */
    public Lifecycle(int unused) {
    }

    public LifecycleState getCurrentState() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a lifecycle");
    }

    public void addObserver(StateObserver observer) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a lifecycle");
    }

    public void removeObserver(StateObserver observer) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a lifecycle");
    }
}
