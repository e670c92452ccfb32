// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl as a holder of its activity, as the
// renamed build calls it.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class BackInvokedCallbackHolder {
    public final Activity activity;
    public final Context context;

    public BackInvokedCallbackHolder(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
