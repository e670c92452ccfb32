// Stand-in for the platform level that appcompat's TintContextWrapper reads when it decides whether to wrap a context.
package unnamed;

import android.os.Build;

public final class ResourceIds {
    public static final int ID = Build.VERSION.SDK_INT;

    private ResourceIds() {
    }
}
