// Stand-in for the pre-draw listener of Coil's ViewSizeResolver: resumes the waiting caller once the view has a size.
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeResolver resolver;
    public final ViewTreeObserver observer;
    public final Releasable2 continuation;
    public boolean resumed;

    public PreDrawSizeListener(ViewSizeResolver resolver, ViewTreeObserver observer, Releasable2 continuation) {
        this.resolver = resolver;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public boolean onPreDraw() {
        ResolvedSize size = SharedUtils.knownSize(resolver);
        if (size != null) {
            PreDrawListenerRemover.remove(resolver, observer, this);
            if (!resumed) {
                resumed = true;
                continuation.resume(size);
            }
        }
        return true;
    }
}
