/*
 * Starts a service in the foreground with the given type. If the platform refuses with
 * ForegroundServiceStartNotAllowedException or SecurityException, it logs a warning instead of
 * throwing, and the service goes on without being in the foreground.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceStarter {
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            WorkLogger logger = WorkLogger.getInstance();
            String tag = SystemForegroundService.TAG;
            // The warning is written only when the logger's level is at most 5. Either way the
            // exception is not propagated.
            if (logger.level <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        } catch (SecurityException e) {
            WorkLogger logger = WorkLogger.getInstance();
            String tag = SystemForegroundService.TAG;
            if (logger.level <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
