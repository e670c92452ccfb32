// Stand-in for AndroidX ViewCompat's UnhandledKeyEventManager state kept in a view tag, as the renamed build calls it.
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class UnhandledKeyTag {
    public WeakHashMap<View, Boolean> listeners;
    public SparseArray<WeakReference<View>> pendingKeys;
    public WeakReference<KeyEvent> lastEvent;
}
