/*
 * A pending scroll request that performSmoothScroll applies to a RecyclerView. A target position
 * of 0 or more makes the view jump there. Otherwise a running action starts a fling of dx and dy
 * over duration, using the optional interpolator. consecutiveUpdates counts runs in a row, logs an
 * error past 10, and is reset by any call that finds nothing running.
 */
package unnamed;

import android.util.Log;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
   public int dx;
   public int dy;
   public int duration;
   public int targetPosition;
   public Interpolator interpolator;
   public boolean running;
   public int consecutiveUpdates;
   
   public final void performSmoothScroll(RecyclerView recyclerView) {
      int targetPosition = this.targetPosition;
      if (targetPosition >= 0) {
         // Resetting to -1 before the jump means the jump happens only once.
         this.targetPosition = -1;
         recyclerView.jumpToPositionForSmoothScroller(targetPosition);
         this.running = false;
         return;
      } else if (this.running) {
         final Interpolator interpolator = this.interpolator;
         // A set interpolator with a duration under 1 fails through Preconditions.fail.
         if (interpolator != null && this.duration < 1) {
            Preconditions.fail(
                "If you provide an interpolator, you must set a positive duration"
            );
            return;
         } else {
            int duration = this.duration;
            if (duration >= 1) {
               recyclerView.mViewFlinger.smoothScrollBy(this.dx, this.dy, duration, interpolator);
               int consecutiveUpdates = this.consecutiveUpdates;
               // With the count already at 10, this run makes 11 and logs the warning.
               if (consecutiveUpdates + 1 > 10) {
                  Log.e(
                     "RecyclerView",
                      "Smooth Scroll action is being updated too frequently. Make sure you are not changing it unless necessary"
                  );
               }

               this.consecutiveUpdates = consecutiveUpdates + 1;
               // Clearing running stops the same fling from being issued again on the next call.
               this.running = false;
            } else {
               Preconditions.fail(
                   "Scroll duration must be a positive number"
               );
            }
         }
      } else {
         // A call with nothing running ends the streak.
         this.consecutiveUpdates = 0;
      }
   }
}
