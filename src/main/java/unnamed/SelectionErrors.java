package unnamed;

import android.util.Log;

/** Reports a settings selection that pointed at an option row it cannot take. */
public final class SelectionErrors {
    private SelectionErrors() {
    }

    public static void report() {
        Log.w("SettingsPane", "Selection ignored: the row's option index is taken by an option.");
    }
}
