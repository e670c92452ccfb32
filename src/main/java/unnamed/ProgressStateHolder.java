/*
 * Stores the current progress state and its changed phases, starting idle with no phases.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** Holds the current ProgressState and the phases its last update touched. */
public final class ProgressStateHolder {
    public volatile Object state = IdleProgress.INSTANCE;
    public volatile Set phases = Collections.emptySet();

    public void update(ProgressState newState, Set changedPhases) {
        // Both fields change in one lock hold; two separate volatile reads may fall on either side
        // of an update.
        synchronized (this) {
            state = newState;
            phases = changedPhases;
        }
    }
}
