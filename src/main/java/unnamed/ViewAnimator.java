/*
 * Drives a view's property animation through a weak reference, so holding this object does not
 * keep the view alive.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {

   public final WeakReference viewRef;


   public ViewAnimator(View view) {
      // Once the view has been collected, every method below does nothing.
      this.viewRef = new WeakReference<>(view);
   }

   public final void animateAlpha(float alpha) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         // view.animate() returns the view's one ViewPropertyAnimator, so duration, listener and
         // targets set by separate calls all apply to the same animation.
         view.animate().alpha(alpha);
      }
   }

   public final void cancelAnimation() {
      View view = (View)this.viewRef.get();
      if(view != null) {
         view.animate().cancel();
      }
   }

   public final void setAnimationDuration(long duration) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         view.animate().setDuration(duration);
      }
   }

   public final void setAnimationListener(AnimationCallback callback) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         if(callback != null) {
            // Each call wraps the callback in a new ViewAnimationListener bound to this view,
            // replacing any earlier listener.
            view.animate().setListener(new ViewAnimationListener(callback, view));
            return;
         }
         // A null callback clears the listener so earlier callbacks stop firing.
         view.animate().setListener(null);
      }
   }

   public final void animateTranslationY(float translationY) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         // Animates translationY toward the given value using the duration and listener already
         // set.
         view.animate().translationY(translationY);
      }
   }
}
