// Stand-in for WorkManager's SystemForegroundService, as the renamed build calls it (o is its NotificationManager, p its log tag).
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.WorkLogger;

public class SystemForegroundService extends Service {
    public static final String p = WorkLogger.tagWithPrefix("SystemFgService");

    public NotificationManager o;

    @Override
    public void onCreate() {
        super.onCreate();
        o = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
