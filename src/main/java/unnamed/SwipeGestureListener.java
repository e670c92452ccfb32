/*
 * Turns Android gesture callbacks into GestureType values and hands each one to
 * GestureHandler.onGesture, storing the returned flag in handler.handled. Flings are classified by
 * their dominant axis, and horizontal flings that start within edgeWidthPx of either screen edge
 * are reported as edge swipes. Long presses map to LONG_PRESS and single taps to TAP.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final GestureHandler handler;

   public SwipeGestureListener(GestureHandler handler) {
      super();
      this.handler = handler;
   }

   @Override
   public boolean onDown(MotionEvent event) {
      // Returning true from onDown lets the detector go on to report flings, taps and long presses
      // for this touch.
      return true;
   }

   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      GestureHandler handler = this.handler;
      int slopPx = handler.slopPx;
      int screenWidth = 0;
      // A fling with no start event is reported as not handled.
      if (start != null) {
         float dx = end.getX() - start.getX();
         float dy = end.getY() - start.getY();
         // Movements that stay inside the touch slop on both axes are ignored.
         if (!(Math.abs(dx) < (float) slopPx) || !(Math.abs(dy) < (float) slopPx)) {
            GestureType gesture;
            // Ties go horizontal: with slop 20, dx=-80 and dy=80 is checked for edges and, if
            // neither edge applies, reports SWIPE_LEFT.
            if (Math.abs(dx) >= Math.abs(dy)) {
               float x = start.getX();
               int edgeWidthPx = handler.edgeWidthPx;
               Object width = handler.listener.invoke();
               // The width comes from handler.listener. A zero or negative width leaves
               // screenWidth at 0, which disables both edge cases, so only plain left or right
               // swipes are reported.
               Integer positiveWidth = (Integer) (((Number) width).intValue() <= 0 ? null : width);
               if (positiveWidth != null) {
                  screenWidth = positiveWidth;
               }

               if (screenWidth > 0 && x <= edgeWidthPx && dx > 0.0F) {
                  gesture = GestureType.LEFT_EDGE_SWIPE_RIGHT;
               } else if (screenWidth > 0 && x >= screenWidth - edgeWidthPx && dx < 0.0F) {
                  gesture = GestureType.RIGHT_EDGE_SWIPE_LEFT;
               } else if (dx < 0.0F) {
                  gesture = GestureType.SWIPE_LEFT;
               } else {
                  gesture = GestureType.SWIPE_RIGHT;
               }
            } else {
               // Screen y grows downward, so a negative dy is an upward swipe.
               gesture = dy < 0.0F ? GestureType.SWIPE_UP : GestureType.SWIPE_DOWN;
            }

            return handler.handled = (Boolean) handler.onGesture.invoke(gesture);
         }
      }

      return false;
   }

   @Override
   public void onLongPress(MotionEvent event) {
      GestureType gesture = GestureType.LONG_PRESS;
      GestureHandler handler = this.handler;
      handler.handled = (Boolean) handler.onGesture.invoke(gesture);
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      GestureType gesture = GestureType.TAP;
      GestureHandler handler = this.handler;
      return handler.handled = (Boolean) handler.onGesture.invoke(gesture);
   }
}
