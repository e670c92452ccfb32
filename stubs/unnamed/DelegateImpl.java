// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl's day/night handling.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;

public final class DelegateImpl extends AppCompatDelegate {
    public final Activity activity;

    public DelegateImpl(Activity activity) {
        this.activity = activity;
        synchronized (delegatesLock) {
            activeDelegates.add(new WeakReference(this));
        }
    }

    /**
     * Puts the night bits that AppCompatDelegate.nightMode asks for into the activity's
     * configuration: with recreation allowed a change restarts the activity, otherwise the
     * resources are updated in place. Returns whether anything changed.
     */
    public boolean applyDayNight(boolean allowRecreation, boolean updateResources) {
        Resources resources = activity.getResources();
        Configuration current = resources.getConfiguration();
        int systemNight = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int wanted;
        if (nightMode == 2) {
            wanted = Configuration.UI_MODE_NIGHT_YES;
        } else if (nightMode == 1) {
            wanted = Configuration.UI_MODE_NIGHT_NO;
        } else {
            wanted = systemNight;
        }
        if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == wanted) {
            return false;
        }
        if (allowRecreation && !activity.isFinishing()) {
            activity.recreate();
        } else if (updateResources) {
            Configuration updated = new Configuration(current);
            updated.uiMode = wanted | (current.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            resources.updateConfiguration(updated, resources.getDisplayMetrics());
        }
        return true;
    }
}
