package unnamed;

import android.util.Log;

/** Reports a settings selection whose option index points at none of the row's options. */
public final class SelectionErrors {
    private SelectionErrors() {
    }

    public static void report() {
        Log.w("SettingsPane", "Selection ignored: the row has no option at that index.");
    }
}
