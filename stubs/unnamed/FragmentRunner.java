// Stand-in for androidx.activity's ComponentActivity as its back dispatcher's fallback calls it: the platform's own back handling.
package unnamed;

import android.app.Activity;

public abstract class FragmentRunner extends Activity {
    /** Runs the platform back handling, which pops the fragment back stack or finishes the activity. */
    public static void runPending(FragmentRunner activity) {
        activity.platformBack();
    }

    final void platformBack() {
        super.onBackPressed();
    }
}
