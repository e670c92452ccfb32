// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: rows fade in, fade out and slide
// to their new place when the list changes.
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class DefaultItemAnimator {
    public final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingMoves = new ArrayList<>();
    public final ArrayList<ViewHolder> running = new ArrayList<>();
    /**
     * One duration serves every kind of animation here; androidx keeps separate ones, 250 ms for
     * moves and 120 ms for additions and removals.
     */
    public long duration = 120;
    public Finished finished;

    /** Told when a holder's animation ends, so the list can recycle or detach it. */
    public interface Finished {
        void onAnimationFinished(ViewHolder holder, boolean removed);
    }

    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchFinished(holder, false);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(holder);
        return true;
    }

    public void resetAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (pendingMoves.remove(holder)) {
            holder.itemView.setTranslationX(0f);
            holder.itemView.setTranslationY(0f);
            dispatchFinished(holder, false);
        }
        if (pendingRemovals.remove(holder)) {
            holder.itemView.setAlpha(1f);
            dispatchFinished(holder, true);
        }
        if (pendingAdditions.remove(holder)) {
            holder.itemView.setAlpha(1f);
            dispatchFinished(holder, false);
        }
    }

    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty() || !pendingMoves.isEmpty() || !running.isEmpty();
    }

    /** Removals run first, then moves, then additions. */
    public void runPendingAnimations() {
        // All three groups start at once here; androidx's DefaultItemAnimator holds moves until
        // removals end, and additions until removals, moves and changes end.
        for (ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            start(holder, holder.itemView.animate().alpha(0f), true);
        }
        pendingRemovals.clear();
        for (ViewHolder holder : new ArrayList<>(pendingMoves)) {
            start(holder, holder.itemView.animate().translationX(0f).translationY(0f), false);
        }
        pendingMoves.clear();
        for (ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            start(holder, holder.itemView.animate().alpha(1f), false);
        }
        pendingAdditions.clear();
    }

    public void endAnimations() {
        for (ViewHolder holder : new ArrayList<>(running)) {
            // Cancel skips the end action, so these views stay mid-animation, stay in running and
            // get no finish call; androidx ends each at its final state and reports it.
            holder.itemView.animate().cancel();
        }
        for (ViewHolder holder : new ArrayList<>(pendingMoves)) {
            resetAnimation(holder);
        }
        for (ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            resetAnimation(holder);
        }
        for (ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            resetAnimation(holder);
        }
    }

    private void start(ViewHolder holder, ViewPropertyAnimator animator, boolean removed) {
        running.add(holder);
        View view = holder.itemView;
        animator.setDuration(duration).withEndAction(() -> {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setAlpha(1f);
            running.remove(holder);
            dispatchFinished(holder, removed);
        }).start();
    }

    private void dispatchFinished(ViewHolder holder, boolean removed) {
        if (finished != null) {
            finished.onAnimationFinished(holder, removed);
        }
    }
}
