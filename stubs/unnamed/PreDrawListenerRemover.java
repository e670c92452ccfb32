// Stand-in for the cancellation handler of Coil's ViewSizeResolver: unregisters its pre-draw listener.
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListenerRemover implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final ViewSizeResolver resolver;
    public final ViewTreeObserver observer;
    public final PreDrawSizeListener listener;

    public PreDrawListenerRemover(ViewSizeResolver resolver, ViewTreeObserver observer, PreDrawSizeListener listener) {
        this.resolver = resolver;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public kotlin.Unit invoke(Object cause) {
        remove(resolver, observer, listener);
        return kotlin.Unit.INSTANCE;
    }

    /** A dead observer is replaced by the view's current one, as Coil does. */
    static void remove(ViewSizeResolver resolver, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            resolver.view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }
}
