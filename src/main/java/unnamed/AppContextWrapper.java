/*
 * Abstract ContextWrapper built with no base context, plus a static check that returns at once
 * when a context's resources are already WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class AppContextWrapper extends ContextWrapper {
    public static final Object PLACEHOLDER = null;

    public static void checkResources(Context context) {
        if (context.getResources() instanceof WrappedResources) {
            return;
        }
        context.getResources();
        int resourceId = ResourceIds.ID;
    }

    protected AppContextWrapper() {
        super(null);
    }
}
