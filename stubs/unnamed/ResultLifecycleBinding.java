// Stand-in for ActivityResultRegistry.LifecycleContainer, as the renamed build calls it.
package unnamed;

import java.util.ArrayList;

public final class ResultLifecycleBinding {
    public final LifecycleTracker lifecycle;
    public final ArrayList observers = new ArrayList();

    public ResultLifecycleBinding(LifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void clearObservers() {
        for (Object observer : observers) {
            lifecycle.removeObserver((StateObserver) observer);
        }
        observers.clear();
    }
}
