// Stand-in for the comparators that the renamed build merged under one name, chosen by kind:
// 11 orders signature byte arrays (androidx.core's FontProvider). Kinds 3 (CueHolder), 12
// (HlsInterstitial) and 19 (IndexedEntry) are only made by their callers; nothing compares with them yet.
package unnamed;

import java.util.Comparator;

public final class SharedPool implements Comparator {
    public final int kind;

    public SharedPool(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 11: {
                // Shorter arrays first; equal lengths compare byte by byte.
                byte[] a = (byte[]) first;
                byte[] b = (byte[]) second;
                if (a.length != b.length) {
                    return a.length - b.length;
                }
                for (int i = 0; i < a.length; i++) {
                    if (a[i] != b[i]) {
                        return a[i] - b[i];
                    }
                }
                return 0;
            }
            default:
                throw new UnsupportedOperationException("No comparison of kind " + kind);
        }
    }
}
