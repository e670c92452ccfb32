/*
 * One Runnable class carries many small posted tasks. The kind code picks the branch in run(), and
 * target holds the object that branch casts and acts on. Most branches do a single call. The fling
 * branch (kind 0) reposts itself each animation frame until scrolling ends. Kind 11 drains a task
 * scheduler and keeps draining after a failure by resubmitting itself to the executor. Kind 13
 * runs a worker and kind 14 fails a future; both report their outcome through that future rather
 * than by throwing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class DispatchRunnable implements Runnable {

  // Selects which task run() performs on the target.
  public final int kind;
  public final Object target;

  public DispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The Worker argument is not stored. Kind 14 falls through to the default branch, which fails
   * this future with an IllegalStateException.
   */
  public DispatchRunnable(Worker worker, ResultFuture resultFuture) {
    this.kind = 14;
    this.target = resultFuture;
  }

  public DispatchRunnable(Action action) {
    this.kind = 2;
    // Calling getClass on a null action throws NullPointerException here, before the task is ever
    // posted.
    action.getClass();
    this.target = action;
  }

  @Override
  public final void run() {
    FragmentHost fragmentHost;
    switch (this.kind) {
      case 0:
        FlingScroller flingScroller = (FlingScroller) this.target;
        PopupListView listView = flingScroller.view;
        ScrollerState scrollerState = flingScroller.state;
        if (flingScroller.running) {
          // The first frame sets up the scroller timing. A lastMs of 0 later means start never
          // ran.
          if (flingScroller.firstFrame) {
            flingScroller.firstFrame = false;
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            scrollerState.startMs = currentAnimationTimeMillis;
            scrollerState.endMs = -1L;
            scrollerState.lastMs = currentAnimationTimeMillis;
            scrollerState.progress = 0.5f;
          }
          // Scrolling continues while no end time is set, or until durationMs past it, and only
          // while the list can still scroll.
          if ((scrollerState.endMs <= 0
                      || AnimationUtils.currentAnimationTimeMillis()
                          <= scrollerState.endMs + scrollerState.durationMs)
                  && flingScroller.hasMore()) {
            // A single ACTION_CANCEL is sent to the list so it drops any touch it was tracking
            // before scrolling is driven from code.
            if (flingScroller.cancelTouch) {
              flingScroller.cancelTouch = false;
              long uptimeMillis = SystemClock.uptimeMillis();
              MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
              listView.onTouchEvent(cancelEvent);
              cancelEvent.recycle();
            }
            if (scrollerState.lastMs == 0) {
              throw new RuntimeException(
                  "Cannot compute scroll delta before calling start()");
            }
            long now = AnimationUtils.currentAnimationTimeMillis();
            float progressAt = scrollerState.progressAt(now);
            long elapsedMs = now - scrollerState.lastMs;
            scrollerState.lastMs = now;
            // The scroll step scales elapsed time by -4p²+4p, which is 1 at p=0.5 and 0 at p=0 or
            // p=1. For example, p=0.5, 16 ms elapsed and velocityScale 2 give a 32 px step.
            int delta = (int)
                ((((-4.0f * progressAt * progressAt) + (4.0f * progressAt))
                    * ((float) elapsedMs))
                    * scrollerState.velocityScale);
            flingScroller.list.scrollListBy(delta);
            WeakHashMap animatorMap = ViewAnimations.animatorMap;
            // Reposting drives the next frame. Once the condition fails, running becomes false and
            // the chain stops.
            listView.postOnAnimation(this);
            return;
          }
          flingScroller.running = false;
          return;
        }
        return;
      case 1:
        ArtworkRequest artworkRequest = (ArtworkRequest) this.target;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) artworkRequest.behavior;
        int sheetState = bottomSheetBehavior.dragState;
        if (sheetState == 2) {
          bottomSheetBehavior.dragState = 0;
        }
        return;
      case 2:
        ((Action) this.target).execute();
        return;
      case 3:
        FragmentRunner fragmentRunner = (FragmentRunner) this.target;
        try {
          FragmentRunner.runPending(fragmentRunner);
          return;
        } catch (IllegalStateException e) {
          // Only two exceptions are swallowed, each matched by its exact message: state loss after
          // onSaveInstanceState, and a missing fragment host handler. Any other exception is
          // rethrown.
          if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
            return;
          } else {
            throw e;
          }
        } catch (NullPointerException e) {
          if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
            return;
          } else {
            throw e;
          }
        }
      case 4:
        AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
        animatedDrawable.setAnimating(true);
        animatedDrawable.invalidateSelf();
        return;
      case 5:
        PopupListView popupListView = (PopupListView) this.target;
        popupListView.pendingState = null;
        popupListView.drawableStateChanged();
        return;
      case 6:
        FadeController fadeController = (FadeController) this.target;
        ValueAnimator valueAnimator = fadeController.animator;
        int fadeState = fadeController.state;
        // State 1 cancels the running animator first and state 2 goes straight to the fade. Any
        // other state leaves everything as it is. The fade runs from the current animated value to
        // 0 over 500 ms and sets state 3.
        if (fadeState == 1) {
          valueAnimator.cancel();
        } else if (fadeState != 2) {
          return;
        }
        fadeController.state = 3;
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
        valueAnimator.setDuration(500);
        valueAnimator.start();
        return;
      case 7:
        fragmentHost = (FragmentHost) this.target;
        break;
      case 8:
        Object pendingValue;
        // The pending value is taken and reset under the lock. A value posted during this swap is
        // either taken now or left for a later run.
        synchronized (((LiveValue) this.target).lock) {
          pendingValue = ((LiveValue) this.target).pending;
          ((LiveValue) this.target).pending = LiveValue.NOT_SET;
        }
        ExtendedBase extendedBase = (ExtendedBase) ((LiveValue) this.target);
        // The value is set on the main thread. The version is bumped before dispatch so observers
        // can tell the value is newer.
        LiveValue.assertMainThread("setValue");
        extendedBase.version++;
        extendedBase.data = pendingValue;
        extendedBase.dispatch(null);
        return;
      case 9:
        ((ReloadTask) this.target).reload();
        return;
      case 10:
        ((StaggeredGridLayoutManager) this.target).checkForGaps();
        return;
      case 11:
        drainQueue();
        return;
      case 12:
        ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
        if (actionMenuView != null) {
          OverflowPresenter overflowPresenter = actionMenuView.mPresenter;
          if (overflowPresenter != null) {
            overflowPresenter.hideOverflow();
            return;
          }
          return;
        }
        return;
      case 26:
        // Posted by a VLC player waiting for its layout's size: it tries to attach its views again.
        ((VlcPlayerWrapper) this.target).attachViewsIfReady();
        return;
      case 13:
        Worker worker = (Worker) this.target;
        try {
          // The worker's result, or any Throwable it throws, completes its future instead of
          // escaping the runnable.
          WorkerResult result = worker.doWork();
          worker.mFuture.set(result);
          return;
        } catch (Throwable error) {
          worker.mFuture.setException(error);
          return;
        }
      default:
        try {
          // The exception is thrown and caught only to fail the target future with it.
          throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
        } catch (Throwable error) {
          ((ResultFuture) this.target).setException(error);
          return;
        }
    }
    // Only kind 7 breaks out of the switch to reach this call.
    fragmentHost.onHostChanged(true);
  }

  /**
   * Polls the scheduler under its lock until no task is left, and runs each task outside the lock.
   * When a task throws, this runnable is resubmitted to the scheduler's executor so the remaining
   * tasks are still drained, and then the error is rethrown. Timing is logged only when FINE
   * logging is enabled.
   */
  private final void drainQueue() {
    while (true) {
      TaskScheduler scheduler = (TaskScheduler) this.target;
      ScheduledTask task;
      synchronized (scheduler) {
        task = scheduler.poll();
      }
      if (task != null) {
        TaskInfo taskInfo = task.info;
        taskInfo.getClass();
        TaskScheduler owner = (TaskScheduler) this.target;
        boolean isLoggable = TaskScheduler.logger.isLoggable(Level.FINE);
        // nanos keeps -1 unless FINE logging is on, and is read only in that case.
        long nanos = -1;
        if (isLoggable) {
          nanos = System.nanoTime();
          SharedUtils.log(task, taskInfo, "starting");
        }
        try {
          TaskScheduler.runTask(owner, task);
        } catch (Throwable error) {
          try {
            // Hand the remaining work to another thread before rethrowing.
            ((ThreadPoolExecutor) owner.backend.executor).execute(this);
            throw error;
          } finally {
            if (isLoggable) {
              SharedUtils.log(
                  task,
                  taskInfo,
                  "failed a run in ".concat(SharedUtils.formatNanos(System.nanoTime() - nanos)));
            }
          }
        }
        if (isLoggable) {
          SharedUtils.log(
              task,
              taskInfo,
              "finished run in ".concat(SharedUtils.formatNanos(System.nanoTime() - nanos)));
        }
      } else {
        return;
      }
    }
  }
}
