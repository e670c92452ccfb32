// Stand-in for androidx.appcompat.app.AppCompatDelegate's static side, as the renamed build calls it.
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public abstract class AppCompatDelegate {
    /** -1 follows the system, 1 is always day, 2 always night; 0 (auto by time) is accepted too. */
    public static int nightMode = -100;
    public static final Object delegatesLock = new Object();
    public static final WeakReferenceSet activeDelegates = new WeakReferenceSet();
    public static LocaleListHelper requestedLocales;
    public static LocaleList systemLocales;

    /**
     * The requested list becomes the process default; an empty list goes back to the system
     * locales as they were before the first request.
     */
    public static void applyLocales(LocaleListHelper locales) {
        if (systemLocales == null) {
            systemLocales = LocaleList.getDefault();
        }
        requestedLocales = locales;
        LocaleList list = locales.isEmpty() ? systemLocales : locales.locales;
        if (list.isEmpty()) {
            return;
        }
        // Only the process defaults change here, while AppCompatDelegate.setApplicationLocales
        // also hands the list to the system or reapplies it to active activities.
        LocaleList.setDefault(list);
        Locale.setDefault(list.get(0));
    }
}
