// Stand-in for WorkManager's SystemForegroundService, with its log tag and its NotificationManager.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.WorkLogger;

/**
 * The real class extends LifecycleService and builds a dispatcher in onCreate; this stub does
 * neither.
 */
public class SystemForegroundService extends Service {
    public static final String TAG = WorkLogger.tagWithPrefix("SystemFgService");

    public NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
