// Stand-in for Coil's EngineInterceptor.ExecuteResult: a fetched and decoded image, before it is cached.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ExecuteResult {
    public final Drawable drawable;
    public final boolean isSampled;
    public final ImageDataSource dataSource;
    public final String diskCacheKey;

    public ExecuteResult(Drawable drawable, boolean isSampled, ImageDataSource dataSource, String diskCacheKey) {
        this.drawable = drawable;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }
}
