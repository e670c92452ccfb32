// Stand-in for AndroidX's AppOpsManagerCompat.Api29Impl.checkOpNoThrow: a null manager gives MODE_IGNORED.
package unnamed;

import android.app.AppOpsManager;

public final class AppOpsApi29 {
    private AppOpsApi29() {
    }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        if (manager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return manager.checkOpNoThrow(op, uid, packageName);
    }
}
