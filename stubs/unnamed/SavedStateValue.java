// Stand-in for androidx.savedstate's SavedStateRegistry.SavedStateProvider, as the renamed build calls it.
package unnamed;

import android.os.Bundle;

public interface SavedStateValue {
    /** The state to keep for this component when the owner saves its state. */
    Bundle saveState();
}
