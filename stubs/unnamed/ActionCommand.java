// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand: what a view does for an
// accessibility action.
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ActionCommand {
    /**
     * AndroidX's perform takes CommandArguments, not a Bundle.
     */
    boolean perform(View view, Bundle arguments);
}
