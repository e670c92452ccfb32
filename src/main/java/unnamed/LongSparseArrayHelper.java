/*
 * Static helper that empties a LongSparseArray in place.
 */
package unnamed;

import android.util.LongSparseArray;

public abstract class LongSparseArrayHelper {
    public static void clearArray(LongSparseArray array) {
        array.clear();
    }
}
