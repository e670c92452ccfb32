// Stand-in for a renamed recorder that keeps the latest state built from a pair and its key.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateRecorder {
    public final AtomicReference latestState = new AtomicReference();
    public Object currentKey;

    public abstract Object buildState(StatePair pair, Object key, int flags);
}
