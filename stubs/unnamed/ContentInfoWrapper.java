// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl: the platform ContentInfo behind a
// ContentInfoCompat.
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoWrapper {
    public final ContentInfo wrapped;

    public ContentInfoWrapper(ContentInfo wrapped) {
        wrapped.getClass();
        this.wrapped = wrapped;
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{" + wrapped + "}";
    }
}
