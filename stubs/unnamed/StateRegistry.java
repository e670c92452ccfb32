// Stand-in for androidx.savedstate's SavedStateRegistry, as the renamed build calls it (the int names
// the kind the build gave it): the components that save state, and the state restored for them.
package unnamed;

import android.os.Bundle;

public final class StateRegistry {
    public final int kind;
    public final Object components = new RegistryMap();
    public boolean attached;
    public boolean restored;
    public Object restoredState;
    /** Between the owner's ON_START and ON_STOP; see RegistryRecreator. */
    public boolean isAllowingSavingState = true;

    public StateRegistry(int kind) {
        this.kind = kind;
    }
}
