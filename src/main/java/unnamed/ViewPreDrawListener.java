/*
 * A pre-draw listener that, on each pre-draw, removes the listener held in the Cell from the
 * observer it was given. It then clears the PlaybackLayout's layout observer and listener, marks a
 * layout pending and posts a new PlaybackRunnable to the view.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ViewTreeObserver viewTreeObserver;
    public final Cell listenerHolder;
    public final PlaybackLayout view;

    public ViewPreDrawListener(ViewTreeObserver viewTreeObserver, Cell listenerHolder, PlaybackLayout playbackLayout) {
        this.viewTreeObserver = viewTreeObserver;
        this.listenerHolder = listenerHolder;
        this.view = playbackLayout;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.viewTreeObserver;

        // Removing from a dead observer throws IllegalStateException, so removal is skipped then;
        // an empty Cell means the listener was never stored and throws through throwUninitialized.
        if (viewTreeObserver.isAlive()) {
            Object listener = listenerHolder.value;

            if (listener == null) {
                ObjectUtil.throwUninitialized("listener");

                throw null;
            }

            viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) listener);
        }

        view.layoutObserver = null;
        view.layoutListener = null;
        view.layoutPending = true;
        view.layoutTask = new PlaybackRunnable(view, 1);
        view.layoutView = view;
        view.post(view.layoutTask);

        // Returning true lets the current frame draw.
        return true;
    }
}
