// Stand-in for Media3's Loader.Loadable, as the renamed build calls it: work a loader runs on its
// thread. Stopping it early is named twice by the build (cancelLoad, cancel); a task implements one
// and the other hands on to it.
package unnamed;

import java.io.IOException;

public interface LoadableTask {
    void load() throws IOException;

    default void cancelLoad() {
        cancel();
    }

    default void cancel() {
        cancelLoad();
    }
}
