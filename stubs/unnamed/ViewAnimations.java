// Stand-in for AndroidX ViewCompat's static state, as the renamed build calls it: the property animator kept per view.
package unnamed;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewAnimations() {
    }
}
