// Stand-in for Guava's ListenableFuture, as the renamed build calls it.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
