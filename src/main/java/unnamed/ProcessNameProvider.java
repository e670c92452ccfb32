/*
 * Returns the current process name through one shared instance.
 */
package unnamed;

import android.app.Application;

public final class ProcessNameProvider
{
    public static final ProcessNameProvider INSTANCE;
    
    static {
        INSTANCE = new ProcessNameProvider();
    }
    
    public final String getProcessName() {
        final String processName = Application.getProcessName();
        // Throws NullPointerException if the platform returns a null name.
        processName.getClass();
        return processName;
    }
}
