// Stand-in for androidx.core's ViewCompat static view map under a second name; the same map as ViewTags.map.
package unnamed;

import java.util.WeakHashMap;

public final class ViewTagCache {
    public static final WeakHashMap cache = ViewTags.map;

    private ViewTagCache() {
    }
}
