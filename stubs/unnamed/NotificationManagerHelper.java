// Stand-in for AndroidX's NotificationManagerCompat, as the renamed build calls it.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerHelper {
    public final Context context;
    public final NotificationManager manager;

    public NotificationManagerHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
