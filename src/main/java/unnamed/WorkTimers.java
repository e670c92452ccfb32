/*
 * Keeps timers and their listeners in two maps keyed by work id, guarded by one shared lock.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimers {

  public static final String TAG = Logger3.tagWithPrefix("WorkTimer");

  public final ArtworkRequest listener;

  public final HashMap timerMap = new HashMap();

  public final HashMap listeners = new HashMap();

  public final Object lock = new Object();

  /**
   * Does nothing when no timer exists for the id; otherwise the timer and its listener entry are
   * removed together under the lock.
   */
  public final void stopTimer(final WorkGenerationalId id) {
    final Object object = lock;
    synchronized (object){
      final Object removed = this.timerMap.remove(id);
      if (removed != null) {
        Logger3.get().debug(TAG, "Stopping timer for " + id);
        this.listeners.remove(id);
      }
    }
  }

    public WorkTimers(final ArtworkRequest listener) {
        super();
        this.listener = listener;
    }
}
