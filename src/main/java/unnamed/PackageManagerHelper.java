/*
 * Turns an app component on or off through PackageManager. It skips the call when the current
 * setting already matches and logs the outcome. Any failure is logged rather than thrown to the
 * caller.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class PackageManagerHelper {
    public static final String TAG = Logger2.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> klazz, boolean enabled) {
        String tag = TAG;
        String str = "disabled";
        try {
            PackageManager packageManager = context.getPackageManager();
            int componentEnabledSetting = packageManager.getComponentEnabledSetting(new ComponentName(context, klazz.getName()));
            boolean alreadyInState = true;

            // The condition reduces to (setting != 1) == enabled, so only an explicit setting of 1
            // counts as on and the default 0 counts as off. Example: default with enabled false is
            // left alone, while default with enabled true is changed.
            if ((componentEnabledSetting == 0 || componentEnabledSetting != 1) == enabled) {
                alreadyInState = false;
            }

            if (alreadyInState) {
                Logger2.get().debug(tag, "Skipping component enablement for " + klazz.getName());
                return;
            } else {
                // Writes 1 to enable or 2 to disable, and passes flag 1 so the app process is not
                // killed by the change.
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, klazz.getName()), enabled ? 1 : 2, 1);
                StringBuilder sb = new StringBuilder();
                sb.append(klazz.getName());
                sb.append(" ");
                sb.append(enabled ? "enabled" : str);
                Logger2.get().debug(tag, sb.toString());
                return;
            }
        } catch (Exception e) {
            Logger2 logger = Logger2.get();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(klazz.getName());
            sb2.append("could not be ");
            sb2.append(enabled ? "enabled" : str);
            // The exception with its stack trace is written only when the logger's level is 3 or
            // lower.
            if (logger.loggingLevel <= 3) {
                Log.d(tag, sb2.toString(), e);
            }
        }
    }
}
