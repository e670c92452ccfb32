// Stand-in for AndroidX's NotificationManagerCompat.Api24Impl, as the renamed build calls it.
package unnamed;

import android.app.NotificationManager;

public final class NotificationApi {
    private NotificationApi() {
    }

    public static boolean areEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
