// Stand-in for androidx.core's ContentInfoCompat, as the renamed build calls it: content passed to
// a view's receive-content listener, backed by the platform ContentInfo.
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ContentInfoWrapper compat;

    public ContentInfoCompat(ContentInfoWrapper compat) {
        this.compat = compat;
    }

    public ContentInfo toPlatform() {
        return compat.wrapped;
    }

    @Override
    public String toString() {
        return compat.toString();
    }
}
