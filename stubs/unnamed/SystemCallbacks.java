// Stand-in for Coil's SystemCallbacks, as the renamed build's engine uses it: memory pressure
// callbacks that trim the image loader's memory cache. The engine registers them with the loader's
// context at most once (context set means registered) and releases them once the loader is gone.
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class SystemCallbacks implements ComponentCallbacks2 {
    public final WeakReference<LoaderRuntime> loaderRef;
    public Context context;
    public boolean released;

    public SystemCallbacks(LoaderRuntime loader) {
        this.loaderRef = new WeakReference<>(loader);
    }

    @Override
    public synchronized void onTrimMemory(int level) {
        LoaderRuntime loader = loaderRef.get();
        if (loader == null) {
            release();
            return;
        }
        ImageMemoryCache cache = loader.memoryCache.getValue();
        if (cache != null) {
            cache.trimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(80);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
    }
}
