// Stand-in for androidx.core's ViewCompat static view map (sViewPropertyAnimatorMap), as the renamed
// build reads it.
package unnamed;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap map = new WeakHashMap();

    private ViewTags() {
    }
}
