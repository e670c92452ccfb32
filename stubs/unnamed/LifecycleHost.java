// Stand-in for what androidx.activity.ComponentActivity gives its subclasses (result registry,
// request codes, back dispatcher), and KeyEventDispatcher.Component through KeyDispatchComponent.
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicInteger;

public interface LifecycleHost extends KeyDispatchComponent {
    /**
     * One registry serves every activity: keys carry a process-wide counter, each key is bound to
     * its own activity's lifecycle and is dropped when that lifecycle is destroyed.
     */
    ResultRegistry activityResultRegistry = new ResultRegistry();
    AtomicInteger nextLocalRequestCode = new AtomicInteger();

    default BackDispatcher backDispatcher() {
        return BackDispatcher.of((Activity) this);
    }
}
