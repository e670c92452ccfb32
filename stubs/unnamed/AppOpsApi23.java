// Stand-in for AndroidX's AppOpsManagerCompat.Api23Impl, as the renamed build calls it.
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsApi23 {
    private AppOpsApi23() {
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String proxiedPackageName) {
        return manager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
