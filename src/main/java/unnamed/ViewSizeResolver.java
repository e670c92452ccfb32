/*
 * Gets an ImageView's size for a suspending caller. A size already available from
 * SharedUtils.knownSize is returned at once. Otherwise the caller is suspended on a cancellable
 * continuation, and a PreDrawSizeListener holding it is added to the view's ViewTreeObserver.
 * Cancelling the continuation runs a PreDrawListenerRemover for that listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ViewSizeResolver implements SizeProvider {
   
   public final View view;

   
   public ViewSizeResolver(ImageView view) {
      this.view = view;
   }

   
   @Override
   public final Object resolve(ResumeFrame continuation) {
      ResolvedSize result = SharedUtils.knownSize(this);
      if (result != null) {
         return result;
      }
      
      Releasable2 cancellable = new Releasable2(1, PlaylistUtils.interceptContinuation(continuation));
      cancellable.initCancellability();
      
      ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
      PreDrawSizeListener preDrawListener = new PreDrawSizeListener(this, viewTreeObserver, cancellable);
      
      viewTreeObserver.addOnPreDrawListener(preDrawListener);
      // The remover captures the same observer and listener that were added, so cancellation
      // detaches exactly this registration.
      PreDrawListenerRemover callback = new PreDrawListenerRemover(this, viewTreeObserver, preDrawListener);
      
      cancellable.invokeOnCancellation(callback);
      return cancellable.getResult();
   }

   
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ViewSizeResolver) {
         View otherView = ((ViewSizeResolver)other).view;
         if (ObjectsUtil.areEqual(this.view, otherView)) {
            return true;
         }
      }
      
      return false;
   }

   
   @Override
   public final int hashCode() {
      // The hash depends only on the view, in line with equals comparing the views.
      return this.view.hashCode() * 31 + 1231;
   }
}
